/*
 * Describes the revisit doctor state: a hasdoctor flag string, a nested MedicalRevisitDoctocInfo,
 * revisit step data (stage, revisitid, remark), tips, cover and a list of reminder lines.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

/**
 * Discribe:
 * Use:复诊医生
 */

public class MedicalRevisitDoctorModel {
    public String hasdoctor;
    public MedicalRevisitDoctocInfo doctorinfo;
    public String tips;
    public String stage;
    public String revisitid;
    public String remark;
    public String cover;
    public List<String> reminder;

    public MedicalRevisitDoctorModel() {
    }

    /**
     * cover is not a parameter, so it stays null until assigned directly.
     */
    public MedicalRevisitDoctorModel(String hasdoctor, MedicalRevisitDoctocInfo doctorinfo, String tips, String stage, String revisitid, String remark, List<String> reminder) {
        this.hasdoctor = hasdoctor;
        this.doctorinfo = doctorinfo;
        this.tips = tips;
        this.stage = stage;
        this.revisitid = revisitid;
        this.remark = remark;
        this.reminder = reminder;
    }
}
