/*
 * Stores app-wide settings as strings and booleans in one private SharedPreferences file. The file
 * is opened once through a lazily created singleton bound to the Application from App.getInstance,
 * so that instance must exist before the first call.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talveno.haoshuimian.App.App;

/**
 * 普通配置的 SharedPreferences 存储 (客服电话, 推送开关, 收货地址缓存等)
 */
public class SPUtils {
    /**
     * 收货地址缓存
     */
    public static final String ADDRESS_SP = "address_sp";

    /**
     * This file is separate from the user_info file used by UserSPUtil.
     */
    private static final String SP_NAME = "app_config";
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(App.getInstance());
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives an empty string, never null.
        return sp.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
