/*
 * Wraps one shared Gson instance for object-to-JSON and JSON-to-object conversion. Gson is
 * thread-safe, so all callers reuse the same static instance.
 */
package com.talveno.haoshuimian.utils;

import com.google.gson.Gson;

/**
 * Gson 转换
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
