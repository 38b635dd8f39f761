/*
 * Static helpers with no shared state: deciding whether a touch should close the soft keyboard and
 * closing it, logging long text in chunks, comparing dates by calendar day, checking digit
 * strings, joining lists and splitting a URL query into a map.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 杂项工具: 键盘、日志、字符串
 */
public class Util {
    private static final int LOG_SEGMENT = 3000;

    /**
     * 触点落在当前获得焦点的输入框之外时, 需要收起键盘
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // Views other than EditText return false. The bounds are strict, so a touch exactly on an
        // edge counts as outside: with left 10 and width 100, x must be above 10 and below 110.
        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 收起键盘
     */
    public static void hintKeyBoards(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输出长日志 (分段)
     */
    public static void e(String tag, String msg) {
        if (msg == null) {
            Log.e(tag, "null");
            return;
        }
        // An empty string logs nothing. A 7000-character message is written as three entries:
        // characters 0 to 3000, 3000 to 6000, and 6000 to 7000.
        for (int i = 0; i < msg.length(); i += LOG_SEGMENT) {
            Log.e(tag, msg.substring(i, Math.min(msg.length(), i + LOG_SEGMENT)));
        }
    }

    /**
     * 按日期比较: first 的日期在 second 之后
     */
    public static boolean isAfter(DateTime first, DateTime second) {
        // Both values are moved to the start of their day, so two times on the same day give false
        // whatever their hours. Neither argument may be null.
        return first.withTimeAtStartOfDay().isAfter(second.withTimeAtStartOfDay());
    }

    /**
     * 全部是数字
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits. Signs and dots fail, so "-1" and
            // "1.5" return false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 列表以逗号连接
     */
    public static String parseListToStr(List<String> list) {
        if (list == null) {
            return "";
        }
        return TextUtils.join(",", list);
    }

    /**
     * 取出 url 中 ? 之后的参数 (不解码)
     */
    public static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return map;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces are skipped, a key without = maps to an empty string, values keep any later
        // = signs and are not decoded, and a repeated key keeps its last value: ?x=1&y&&z=2=3
        // gives x 1, y empty and z 2=3.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
