/*
 * Plain data holder for one order keyed by revisitid, with doctor, doctor picture, time, total and
 * status. Every field is a string reached through its own getter and setter, so status values and
 * amounts are compared or parsed by callers, and unset fields stay null.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * 复诊开药订单
 */
public class Zjkybean {
    /**
     * The id other screens use to look up the same order.
     */
    private String revisitid;
    private String doctor;
    private String doctorpic;
    private String time;
    private String total;
    private String status;

    public Zjkybean() {
    }

    public String getRevisitid() {
        return revisitid;
    }

    public void setRevisitid(String revisitid) {
        this.revisitid = revisitid;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
