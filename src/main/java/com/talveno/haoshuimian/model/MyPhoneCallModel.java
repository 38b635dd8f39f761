/*
 * Holds one phone consultation order together with its doctor's details: nine private string
 * fields, each exposed by a getter and setter pair, all null until set. No method checks or
 * converts values, so prices, times and status stay exactly as the text that was stored.
 */
package com.talveno.haoshuimian.model;

/**
 * 电话问诊
 * 医生信息
 */
public class MyPhoneCallModel {

    private String busid;
    private String doctorpic;
    private String doctorname;
    /**
     * doctortime and ordertime are separate strings; nothing here parses them or relates one to
     * the other.
     */
    private String doctortime;
    private String orderprice;
    private String status;


    private String ordertime;


    private String hospital;

    private String postitle;

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctortime() {
        return doctortime;
    }

    public void setDoctortime(String doctortime) {
        this.doctortime = doctortime;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints only the first six fields. ordertime, hospital and postitle are left out, so log
     * output never shows them even when they are set.
     */
    @Override
    public String toString() {
        return "MyPhoneCallModel{" +
                "busid='" + busid + '\'' +
                ", doctorpic='" + doctorpic + '\'' +
                ", doctorname='" + doctorname + '\'' +
                ", doctortime='" + doctortime + '\'' +
                ", orderprice='" + orderprice + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
