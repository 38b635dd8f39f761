/*
 * Wraps a single clinic picture string for a follow-up visit record; it is null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 复诊病历图片
 */
public class RevisitMedicalModel {
    private String clinic_pic;

    public RevisitMedicalModel() {
    }

    public String getClinic_pic() {
        return clinic_pic;
    }

    public void setClinic_pic(String clinic_pic) {
        this.clinic_pic = clinic_pic;
    }
}
