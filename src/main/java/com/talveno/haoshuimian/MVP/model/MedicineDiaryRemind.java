/*
 * Holds four reminder strings and static helpers that return reminder times in epoch milliseconds.
 * The morning, noon and night helpers pass hours 8, 12 and 18 to getStaticRemindTime, which gives
 * the next such time strictly after now.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Discribe:
 * Use:用药通知修改为，早中晚中程定时提醒
 */

public class MedicineDiaryRemind {

    /**
     * 早上
     */
    public String one;
    /**
     * 中午
     */
    public String two;
    /**
     * 晚上
     */
    public String three;
    /**
     * 睡前
     */
    public String four;

    public MedicineDiaryRemind() {
    }

    public static long getMorningRemindTime() {
        return getStaticRemindTime(8,0);
    }

    public static long getNoonRemindTime() {
        return getStaticRemindTime(12,0);
    }

    public static long getNightRemindTime() {
        return getStaticRemindTime(18,0);
    }

    /**
     * 静态获取上中下旬提醒的时间
     */
    public static long getStaticRemindTime(int hour, int miunite) {
        // Uses the default time zone. Example: at 09:30 with hour 8, today 08:00 is not after now,
        // so a day is added and tomorrow 08:00 is returned; at 07:59 it returns today 08:00.
        Calendar calendar = Calendar.getInstance();
        long cur = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        calendar.set(Calendar.MINUTE,miunite);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long next = calendar.getTimeInMillis();
        if(next > cur) {
            return next;
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            return calendar.getTimeInMillis();
        }
    }

    public static long getRemindTimeBeforeSleep(long sleepTime) {
        // Subtracts 1,800,000 ms, so a sleepTime of 23:00 gives 22:30.
        return sleepTime - TimeUnit.MINUTES.toMillis(30);
    }

    @Override
    public String toString() {

        return "one=" + one + "two=" + two + "three=" + three + "four=" + four;
    }
}
