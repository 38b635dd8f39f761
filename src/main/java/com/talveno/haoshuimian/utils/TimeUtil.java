/*
 * Turns a millisecond timestamp into a short label relative to now, using the default time zone
 * and locale.
 */
package com.talveno.haoshuimian.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 友好的时间显示
 */
public class TimeUtil {

    /**
     * 与现在相比: 刚刚, x分钟前, 今天 HH:mm, 昨天 HH:mm, 更早为 yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A time in the future gets the full date and time instead of a relative label.
        if (span < 0) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            // Minutes are truncated: a span of 150000 ms gives "2分钟前".
            return span / (60 * 1000L) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        // A time earlier today but more than an hour ago gets "今天" with its hour and minute.
        if (millis >= startOfToday) {
            return "今天" + hourMinute;
        }
        // The yesterday window is the 24 hours before today's midnight.
        if (millis >= startOfToday - 24 * 60 * 60 * 1000L) {
            return "昨天" + hourMinute;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
