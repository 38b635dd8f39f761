/*
 * Holds one device alarm entry. alarmtype is an int, unlike the String flags used across the other
 * models.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * describe：设备闹钟闹钟内容
 */
public class DeviceAlarmDataModel {
    public int alarmtype;
    public String alarmcontent;
    public String alarmtime;

    public DeviceAlarmDataModel() {
    }

    public DeviceAlarmDataModel(int alarmtype, String alarmcontent, String alarmtime) {
        this.alarmtype = alarmtype;
        this.alarmcontent = alarmcontent;
        this.alarmtime = alarmtime;
    }
}
