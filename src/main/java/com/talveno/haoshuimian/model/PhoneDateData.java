/*
 * Groups a response made of a message, a doctor record, a mobile, an address, a list of notice
 * strings and a two-level list of call dates. The Javadoc sample below shows the nesting: appoint
 * is a list of lists of PhoneTelDate, and each of those holds a list of PhoneDate slots, giving
 * three levels from this object down to a single call time.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class PhoneDateData {

    /**
     * msg : 预约成功
     * doctor : {"doctorname":"","name":"","pic":"","postitle":"","hospital":""}
     * appoint : [[{"teltime":"","appointid":"","allow":""}]]
     * mobile :
     * address :
     * notice : []
     */

    private String msg;
    private PhoneOrderDoctor doctor;
    private String mobile;
    private String address;
    private List<String> notice;
    /**
     * Reaching one PhoneDate takes three index steps, for example
     * getAppoint().get(0).get(0).getTeldata().get(0); none of these levels is initialised here, so
     * any of them may be null.
     */
    private List<List<PhoneTelDate>> appoint;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PhoneOrderDoctor getDoctor() {
        return doctor;
    }

    public void setDoctor(PhoneOrderDoctor doctor) {
        this.doctor = doctor;
    }

    public List<List<PhoneTelDate>> getAppoint() {
        return appoint;
    }

    public void setAppoint(List<List<PhoneTelDate>> appoint) {
        this.appoint = appoint;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getNotice() {
        return notice;
    }

    public void setNotice(List<String> notice) {
        this.notice = notice;
    }

    @Override
    public String toString() {
        // doctor and every element of appoint print through their own toString, so nested doctors,
        // dates and slots appear in full.
        return "PhoneDateData{" +
                "msg='" + msg + '\'' +
                ", doctor=" + doctor +
                ", appoint=" + appoint +
                ", mobile='" + mobile + '\'' +
                ", address='" + address + '\'' +
                ", notice=" + notice +
                '}';
    }
}
