/*
 * Stores the logged-in user's data and flags in the private user_info SharedPreferences file. put
 * chooses the typed setter from the value's runtime type, and the getters return 0, false or an
 * empty string for missing keys. getUserData rebuilds a UserData from the stored login strings. A
 * key must be read with the getter of the type it was stored with, or SharedPreferences throws
 * ClassCastException.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;

/**
 * 用户信息的 SharedPreferences 存储 (登录信息 user_id, utoken, rongkey, rongtoken, islogin 及各种开关)
 */
public class UserSPUtil {
    private static final String SP_NAME = "user_info";

    public static SharedPreferences getSharedPreference() {
        // Android caches SharedPreferences per file name, so looking the file up on each call
        // returns the same object.
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存, null 删除该键
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSharedPreference().edit();
        // A null value removes the key, so a later read returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, such as Double or String, are stored as their toString text and must be
            // read with getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(String key) {
        return getSharedPreference().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreference().getBoolean(key, defValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreference().getInt(key, defValue);
    }

    public static long getLong(String key) {
        return getSharedPreference().getLong(key, 0L);
    }

    public static void remove(String key) {
        getSharedPreference().edit().remove(key).apply();
    }

    /**
     * 保存过的登录信息, 没有用户时为 null
     */
    public static UserData getUserData() {
        String userId = getString("user_id");
        // An empty or missing user_id means no saved login.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // All five fields are read as strings, so islogin must have been saved as a String. A
        // Boolean stored under that key would make getString throw.
        return new UserData(userId, getString("utoken"), getString("rongkey"), getString("rongtoken"), getString("islogin"));
    }
}
