/*
 * Holds a bedtime and wake-up schedule as "HH:mm" Strings, plus alarm and edit flags. Helper
 * methods split the bedtime into hour and minute and fall back to fixed defaults when it cannot be
 * split.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class EditTimeModel {
    public String bedtime;//10:30
    public String uptime;//11:45
    public List<String> sleeplength;
    public String hasalarm;//10不需要，30需要
    public String isedit;//10可编辑30不可编辑

    public EditTimeModel() {
    }

    public EditTimeModel(String bedtime, String uptime, List<String> sleeplength, String hasalarm, String isedit) {
        this.bedtime = bedtime;
        this.uptime = uptime;
        this.sleeplength = sleeplength;
        this.hasalarm = hasalarm;
        this.isedit = isedit;
    }

    /**
     * Takes the text before the first colon, so "10:30" gives "10". A null bedtime throws inside
     * the try and returns "22" instead.
     */
    public String getBedTimeHour() {
        try {
            return bedtime.split(":")[0];
        } catch (Exception e) {
            return "22";
        }
    }

    /**
     * Takes the text after the first colon, so "10:30" gives "30". "10" with no colon has no index
     * 1, and null throws; both return "30".
     */
    public String getBedTimeMinute() {
        try {
            return bedtime.split(":")[1];
        } catch (Exception e) {
            return "30";
        }
    }

    /**
     * True only for the exact String "30". A null or any other value gives false, because equals
     * is called on the literal.
     */
    public boolean isBedAlarm() {
        return "30".equals(hasalarm);
    }
}
