/*
 * Compares a millisecond timestamp with the current moment in whole calendar years, months or
 * days, and formats a second-based timestamp with a pattern. It is used through the single
 * INSTANCE. Each call builds fresh Calendar objects from the default time zone, so the results
 * follow the device's zone and no state is kept between calls.
 */
package com.talveno.haoshuimian.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期比较与格式化 (单例, 通过 INSTANCE 使用)
 */
public final class Date {
    public static final Date INSTANCE = new Date();

    private Date() {
    }

    /**
     * 目标时间的年份减今年, 参数为毫秒
     */
    public int compareYear(long millis) {
        return calendar(millis).get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 目标时间与现在相差的月数 (按自然月), 参数为毫秒
     */
    public int compareMonth(long millis) {
        Calendar target = calendar(millis);
        Calendar now = Calendar.getInstance();
        // For example, a target in month index 2 of next year, seen from month index 10 this year:
        // 1 * 12 + 2 - 10 = 4. The value is negative for past months.
        return (target.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12
                + target.get(Calendar.MONTH) - now.get(Calendar.MONTH);
    }

    /**
     * 目标时间与今天相差的天数 (按自然日, 明天为 1), 参数为毫秒
     */
    public int compareDay(long millis) {
        Calendar target = startOfDay(calendar(millis));
        Calendar today = startOfDay(Calendar.getInstance());
        // Both ends are truncated to midnight first, so the time of day does not matter.
        // Math.round absorbs days of 23 or 25 hours at daylight-saving changes: 23h / 24h = 0.958
        // rounds to 1.
        return Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000f));
    }

    /**
     * 格式化时间, 参数为秒
     */
    public String getDateTime(long seconds, String pattern) {
        // The argument is in seconds, unlike the compare methods, so it is scaled by 1000 here.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(seconds * 1000));
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Mutates and returns the same Calendar, so callers must pass a calendar they own.
     */
    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
