/*
 * Holds one string, busid, set and read through its accessor pair; it stays null until set.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.model;

/**
 * 心理咨询预约下单结果
 */
public class MentalOrderRes {
    private String busid;

    public MentalOrderRes() {
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }
}
