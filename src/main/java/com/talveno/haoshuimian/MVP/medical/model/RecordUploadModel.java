/*
 * Gathers what a medical record upload carries: three lists of picture strings, one per source,
 * and a list of medicine entries.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import java.util.List;

public class RecordUploadModel {

    public List<String> clinicpic;
    public List<String> hospitalpic;
    public List<String> inspectpic;
    public List<RecordMedicineInfo> medicaldata;

    public RecordUploadModel() {
    }

    public RecordUploadModel(List<String> clinicpic, List<String> hospitalpic, List<String> inspectpic, List<RecordMedicineInfo> medicaldata) {
        this.clinicpic = clinicpic;
        this.hospitalpic = hospitalpic;
        this.inspectpic = inspectpic;
        this.medicaldata = medicaldata;
    }

    /**
     * Builds a debug string by concatenation, so each list prints through its own toString and a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "RecordUploadModel{" +
                "clinicpic=" + clinicpic +
                ", hospitalpic=" + hospitalpic +
                ", inspectpic=" + inspectpic +
                ", medicaldata=" + medicaldata +
                '}';
    }
}
