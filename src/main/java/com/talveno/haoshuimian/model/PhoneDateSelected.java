/*
 * Records one chosen slot as three strings: a time period, a call time and an appointment id. It
 * uses the same field names as PhoneTelDate.calldate and as PhoneDate's teltime and appointid.
 */
package com.talveno.haoshuimian.model;

public class PhoneDateSelected {
    private String calldate;//时间段
    private String teltime;//电话时间
    private String appointid;

    /**
     * The arguments go in the order calldate, teltime, appointid; all three are Strings, so
     * swapping two of them still compiles.
     */
    public PhoneDateSelected(String calldate, String teltime, String appointid) {
        this.calldate = calldate;
        this.teltime = teltime;
        this.appointid = appointid;
    }

    public PhoneDateSelected() {
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public String getTeltime() {
        return teltime;
    }

    public void setTeltime(String teltime) {
        this.teltime = teltime;
    }

    public String getAppointid() {
        return appointid;
    }

    public void setAppointid(String appointid) {
        this.appointid = appointid;
    }

    @Override
    public String toString() {
        return "PhoneDateSelected{" +
                "calldate='" + calldate + '\'' +
                ", teltime='" + teltime + '\'' +
                ", appointid='" + appointid + '\'' +
                '}';
    }
}
