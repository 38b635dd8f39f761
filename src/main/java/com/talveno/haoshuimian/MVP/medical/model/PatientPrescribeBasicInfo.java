/*
 * Holds the basic details of a prescription as thirteen public string fields, ranging from patient
 * number and contact details to doctorname, diagnose, autograph, notice, status and total.
 */
package com.talveno.haoshuimian.MVP.medical.model;

public class PatientPrescribeBasicInfo {
    public String number;
    public String mobile;
    public String realname;
    public String birthday;
    public String sex;
    public String diagnose;
    public String time;
    public String root;
    public String doctorname;
    public String autograph;
    public String notice;
    public String status;
    public String total;

    public PatientPrescribeBasicInfo() {
    }

    /**
     * The constructor arguments follow a different order from the field declarations: mobile comes
     * fifth and diagnose ninth, for example, so callers must match this parameter list rather than
     * the field list.
     */
    public PatientPrescribeBasicInfo(String number, String realname, String birthday, String sex, String mobile,
                                     String time, String root, String doctorname, String diagnose, String autograph,
                                     String status, String notice, String total) {
        this.number = number;
        this.realname = realname;
        this.birthday = birthday;
        this.sex = sex;
        this.mobile = mobile;
        this.time = time;
        this.root = root;
        this.doctorname = doctorname;
        this.diagnose = diagnose;
        this.autograph = autograph;
        this.status = status;
        this.notice = notice;
        this.total = total;
    }
}
