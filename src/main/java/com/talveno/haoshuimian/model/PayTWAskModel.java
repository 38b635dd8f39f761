/*
 * Bundles a doctor's name and id as extra data attached to a picture-and-text consultation
 * payment. The two-argument constructor sets both in one step, and the empty one leaves both null.
 */
package com.talveno.haoshuimian.model;

/**
 * 图文问诊支付的附加数据
 */
public class PayTWAskModel {
    private String doctorname;
    private String doctorid;

    public PayTWAskModel() {
    }

    public PayTWAskModel(String doctorname, String doctorid) {
        this.doctorname = doctorname;
        this.doctorid = doctorid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }
}
