/*
 * Formats times with SimpleDateFormat and builds zero-padded hour and minute lists for time
 * pickers.
 */
package com.talveno.haoshuimian.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化及时间选择器的选项
 */
public class TimeUtils {

    /**
     * The caller supplies the format, and a SimpleDateFormat must not be used from two threads at
     * once.
     */
    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * 当前时间按 pattern 格式化, 如 "yyyy-MM-dd"
     */
    public static String getCurrentParseData(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * "00" 到 "23"
     */
    public static ArrayList<String> getHourList() {
        return numberList(24);
    }

    /**
     * "00" 到 "59"
     */
    public static ArrayList<String> getMinuteList() {
        return numberList(60);
    }

    private static ArrayList<String> numberList(int count) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Numbers are padded to two digits, so 5 gives "05".
            list.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return list;
    }
}
