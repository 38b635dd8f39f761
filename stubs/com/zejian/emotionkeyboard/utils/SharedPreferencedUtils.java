// Stand-in for EmotionKeyboard (com.zejian.emotionkeyboard, a modified demo module): only the members this app calls.
package com.zejian.emotionkeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Booleans kept in the module's own preferences file. */
public final class SharedPreferencedUtils {

    private static final String FILE = "emotion_keyboard";

    private SharedPreferencedUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
