/*
 * Describes one medicine in a record as three strings for name, rate and dose, with public fields
 * and either empty or full construction.
 */
package com.talveno.haoshuimian.MVP.medical.model;

public class RecordMedicineInfo {
    /**
     * "medicalname"：“药品名称”，
     * “medicalrate”：“停药后多久可以服药”，
     * “medicaldose”：“单次剂量最大剂量”
     */

    public String medicalname;
    public String medicalrate;
    public String medicaldose;

    public RecordMedicineInfo() {
    }

    public RecordMedicineInfo(String medicalname, String medicalrate, String medicaldose) {
        this.medicalname = medicalname;
        this.medicalrate = medicalrate;
        this.medicaldose = medicaldose;
    }
}
