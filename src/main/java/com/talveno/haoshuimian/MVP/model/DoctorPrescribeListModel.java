/*
 * Holds one entry in a doctor consultation list: revisit id, time, doctor name and picture, total
 * and status.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * describe： 医生问诊列表
 */
public class DoctorPrescribeListModel {
    public String time;
    public String doctor;
    public String total;
    public String revisitid;
    public String doctorpic;
    public String status; //10健康，20失眠

    /**
     * The constructor takes revisitid first, not in field declaration order. Its six String
     * parameters are easy to pass out of order.
     */
    public DoctorPrescribeListModel(String revisitid, String time, String doctor, String total, String doctorpic, String status) {
        this.revisitid = revisitid;
        this.time = time;
        this.doctor = doctor;
        this.total = total;
        this.doctorpic = doctorpic;
        this.status = status;
    }

    public DoctorPrescribeListModel() {
    }
}
