/*
 * Groups one date and its time period with the list of PhoneDate call slots offered within it;
 * PhoneDateData holds these in a list of lists.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class PhoneTelDate {

    /**
     * The fields are declared below the constructors. The list passed in is stored as the same
     * reference, so later changes to it show through getTeldata.
     */
    public PhoneTelDate(String teldate, String calldate, List<PhoneDate> teldata) {
        this.teldate = teldate;
        this.calldate = calldate;
        this.teldata = teldata;
    }

    public PhoneTelDate() {
    }

    /**
     * teldate :
     * calldate :
     * teldata : [{"teltime":"","appointid":"","allow":""}]
     */
    private String teldate;//@String	预约日期
    private String calldate;//@String	预约时间段
    /**
     * Stays null when the object is built with the no-argument constructor and never set, so it
     * must be checked before iterating.
     */
    private List<PhoneDate> teldata;//@arrays	预约通话时间

    public String getTeldate() {
        return teldate;
    }

    public void setTeldate(String teldate) {
        this.teldate = teldate;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public List<PhoneDate> getTeldata() {
        return teldata;
    }

    public void setTeldata(List<PhoneDate> teldata) {
        this.teldata = teldata;
    }

    @Override
    public String toString() {
        return "PhoneTelDate{" +
                "teldate='" + teldate + '\'' +
                ", calldate='" + calldate + '\'' +
                ", teldata=" + teldata +
                '}';
    }
}
