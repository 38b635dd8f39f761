/*
 * Plain data holder for one order: the doctor's id, name, picture, title and hospital plus the
 * order time and price. All seven fields are strings with a getter and setter each, so no parsing
 * or validation happens here and unset fields are null.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * 图文问诊订单
 */
public class TuWenBean {
    private String doctorid;
    private String doctorname;
    /**
     * Stored as given; whether it is a full URL or a path is up to whoever loads it.
     */
    private String doctorpic;
    private String postitle;
    private String hospital;
    /**
     * Time and price stay as the strings received, so formatting and arithmetic are left to
     * callers.
     */
    private String ordertime;
    private String orderprice;

    public TuWenBean() {
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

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

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }
}
