/*
 * Describes one selectable call slot: a call time, an appointment id and an allow flag kept as
 * text, plus a local isClick flag that is flipped through setClick. Of the two constructors, only
 * the four-argument one can set isClick when the object is made.
 */
package com.talveno.haoshuimian.model;

public class PhoneDate {

    private String teltime; //	string	拨打时间
    private String appointid;//	@String	预约ID
    /**
     * allow stays a String, so code testing it compares text such as "0" rather than an int.
     */
    private String allow;//	@String	是否可预约(<b>0,可以预约</><b>1是预约不可选</b>)
    /**
     * isClick starts false on every instance made with the no-argument constructor; its getter is
     * isClick() and its setter is setClick(), the JavaBean boolean naming.
     */
    private boolean isClick = false;

    public PhoneDate() {
    }

    public PhoneDate(String teltime, String appointid, String allow, boolean isClick) {
        this.teltime = teltime;
        this.appointid = appointid;
        this.allow = allow;
        this.isClick = isClick;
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

    public String getAllow() {
        return allow;
    }

    public void setAllow(String allow) {
        this.allow = allow;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public String toString() {
        return "PhoneDate{" +
                "teltime='" + teltime + '\'' +
                ", appointid='" + appointid + '\'' +
                ", allow='" + allow + '\'' +
                ", isClick=" + isClick +
                '}';
    }
}
