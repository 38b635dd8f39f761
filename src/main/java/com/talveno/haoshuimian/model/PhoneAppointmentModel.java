/*
 * Turns one phone appointment into a local reminder. It keeps the call date, start, end and name
 * as public strings, derives the reminder time from the date and start, and builds the title and
 * body text.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.App.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/*
* 电话预约通知
* */
public class PhoneAppointmentModel {
    public String calldate, callstart, callend, name;

    @Override
    public String toString() {
        // Calls App.getUserData() each time, so logging this object needs that user data to be
        // available.
        return App.getUserData().getUserid() + " calldate " + calldate + " callstart " + callstart + " callend " + callend + " name " + name;
    }

    // Notify 30 minutes before the call starts
    public long getNotificationTime() {
        // Joins calldate and callstart with a space and parses them as yyyy-MM-dd HH:mm in the
        // default time zone. For example, a callstart of 09:30 gives 09:00 on the same day. A null
        // calldate becomes the text null and fails the parse.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(calldate + " " + callstart).getTime() - TimeUnit.MINUTES.toMillis(30);
        } catch (ParseException e) {
            // On a parse failure the result lands 30 minutes before now, so it is already in the
            // past.
            return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(30);
        }
    }

    public String getNotificationTitle() {
        return "您和" + name + "有一个电话预约";
    }

    /**
     * Inserts the date and start together, then the end time alone, so the end is assumed to be on
     * the same day.
     */
    public String getNotificationContent() {
        return String.format("开始时间: %s %s 结束时间: %s", calldate, callstart, callend);
    }
}
