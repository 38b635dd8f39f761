/*
 * Holds two strings, a business id and a doctor name, set either through the two-argument
 * constructor or through the setters after the no-argument one; nothing here checks or combines
 * them.
 */
package com.talveno.haoshuimian.model;

public class PhoneCallModel {
    private String busid;
    private String doctorname;

    public PhoneCallModel() {
    }

    public PhoneCallModel(String busid, String doctorname) {
        this.busid = busid;
        this.doctorname = doctorname;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, so it looks the same as the literal
        // text null.
        return "PhoneCallModel{" +
                "busid='" + busid + '\'' +
                ", doctorname='" + doctorname + '\'' +
                '}';
    }
}
