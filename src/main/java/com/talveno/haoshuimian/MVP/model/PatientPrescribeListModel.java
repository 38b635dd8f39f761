/*
 * One row of a patient's prescription list: revisitid, time, doctor, doctorpic, postitle,
 * hospital, total and status, all strings. The eight-argument constructor assigns each field as
 * passed; the empty constructor leaves everything null.
 */
package com.talveno.haoshuimian.MVP.model;

public class PatientPrescribeListModel {
    public String revisitid;
    public String time;
    public String doctor;
    public String total;
    public String doctorpic;
    public String status;
    public String postitle;
    public String hospital;

    public PatientPrescribeListModel(String revisitid, String time, String doctor, String total, String doctorpic, String status, String postitle, String hospital) {
        this.revisitid = revisitid;
        this.time = time;
        this.doctor = doctor;
        this.total = total;
        this.doctorpic = doctorpic;
        this.status = status;
        this.postitle = postitle;
        this.hospital = hospital;
    }

    public PatientPrescribeListModel(){

    }
}
