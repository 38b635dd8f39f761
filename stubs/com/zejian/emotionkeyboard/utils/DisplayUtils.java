// Stand-in for EmotionKeyboard (com.zejian.emotionkeyboard, a modified demo module): only the members this app calls.
package com.zejian.emotionkeyboard.utils;

import android.app.Activity;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
