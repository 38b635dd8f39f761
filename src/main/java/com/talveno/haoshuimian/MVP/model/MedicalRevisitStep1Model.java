/*
 * Holds the data for the first revisit step: a RevisitPatientInfo record, a tips string and an
 * isfirst flag kept as a string, with assignments only.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;

/**
 * Discribe:
 * Use:复诊步骤1数据
 */

public class MedicalRevisitStep1Model {
    public RevisitPatientInfo info;
    public String tips;
    public String isfirst;

    public MedicalRevisitStep1Model() {
    }

    public MedicalRevisitStep1Model(RevisitPatientInfo info, String tips, String isfirst) {
        this.info = info;
        this.tips = tips;
        this.isfirst = isfirst;
    }
}
