/*
 * Builds a request body whose only top-level entry, "params", holds string parameters. The
 * constructor fills in the user's id, token, login flag and a timestamp when user data exists, and
 * optionally device details. Further values are added through the chainable put, and build then
 * hands the params map to SafeUtils.rerankMap.
 */
package com.talveno.haoshuimian.bean;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.SafeUtils;

import java.util.HashMap;

public class BodyHashMap extends HashMap<String, HashMap<String, String>> {

    /**
     * 请求参数的构造器
     */
    public BodyHashMap() {
        this(false);
    }

    /**
     * 请求参数的构造器
     *
     * @param isNeedDeviceinfo 是否需要统计设备信息
     */
    public BodyHashMap(boolean isNeedDeviceinfo) {
        // When App.getUserData returns null, no user fields or timestamp are added, so the map may
        // end up empty.
        HashMap<String, String> hashMap = new HashMap<>();
        UserData user = App.getUserData();
        if (user != null) {
            hashMap.put("userid", user.getUserid());
            hashMap.put("utoken", user.getUtoken());
            hashMap.put("islogin", user.getIslogin());
            // Unix time in whole seconds: for example, 12345 ms becomes "12" after integer
            // division.
            hashMap.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        //增加设备统计信息
        if (isNeedDeviceinfo) {
            hashMap.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
            hashMap.put("appversion", CommentUtil.getAppVersionName(App.getInstance()));
            hashMap.put("systemversion", CommentUtil.getSystemVersion());
            hashMap.put("devicemodel", CommentUtil.getSystemModel());
            hashMap.put("systemtype", "android");
        }
        // The params map is stored under the single top-level key.
        super.put("params", hashMap);
    }

    /**
     * 添加其他参数
     *
     * @param key   键
     * @param value 值
     * @return
     */
    public BodyHashMap put(String key, String value) {
        // Recreates the params entry if it was removed from the outer map, so put always has
        // somewhere to write.
        HashMap<String, String> map = get("params");
        if (map == null) {
            map = new HashMap<>();
            super.put("params", map);
        }
        map.put(key, value);
        // Returns this so calls can be chained before build.
        return this;
    }

    public BodyHashMap build() {
        HashMap<String, String> map = get("params");
        // The return value of rerankMap is not used, so any effect it has is on the params map
        // itself; call build after the last put.
        SafeUtils.rerankMap(map, true);
        return this;
    }
}
