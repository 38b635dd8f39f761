/*
 * Minimal revisit step record with stage, revisitid and remark strings; the same three fields also
 * appear in MedicalRevisitDoctorModel.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * Discribe:
 * Use:复诊步骤初始数据
 */

public class MedicalStepModel {
    public String stage;
    public String revisitid;
    public String remark;

    public MedicalStepModel() {
    }

    public MedicalStepModel(String stage, String revisitid, String remark) {

        this.stage = stage;
        this.revisitid = revisitid;
        this.remark = remark;
    }
}
