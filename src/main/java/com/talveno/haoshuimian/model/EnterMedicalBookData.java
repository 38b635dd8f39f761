/*
 * Bundles the values for one medical-record change: a description, an operation type, a record id,
 * two MedicalImage values and a list of MedicalSymptom. Objects can be built all at once through
 * the full constructor, or empty and filled in through setters. Nothing here checks the fields, so
 * any of them can stay null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 修改病历本的参数
 */
public class EnterMedicalBookData {
    private String desc;
    private String operatetype;
    private MedicalImage papers;
    private String recordid;
    private MedicalImage records;

    /**
     * Stores the references it is given. A symptom list the caller changes later shows those
     * changes here too.
     */
    public EnterMedicalBookData(String desc, String operatetype, MedicalImage papers, String recordid, MedicalImage records, List<MedicalSymptom> symptom) {
        this.desc = desc;
        this.operatetype = operatetype;
        this.papers = papers;
        this.recordid = recordid;
        this.records = records;
        this.symptom = symptom;
    }

    public EnterMedicalBookData() {
    }

    /**
     * Declared after the constructors but set by the full one; it stays null when the no-argument
     * constructor is used.
     */
    private List<MedicalSymptom> symptom;





    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOperatetype() {
        return operatetype;
    }

    public void setOperatetype(String operatetype) {
        this.operatetype = operatetype;
    }

    public MedicalImage getPapers() {
        return papers;
    }

    public void setPapers(MedicalImage papers) {
        this.papers = papers;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public MedicalImage getRecords() {
        return records;
    }

    public void setRecords(MedicalImage records) {
        this.records = records;
    }

    public List<MedicalSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<MedicalSymptom> symptom) {
        this.symptom = symptom;
    }

    /**
     * Prints symptom, records and papers through their own toString, which is not shown here.
     */
    @Override
    public String toString() {
        return "EnterMedicalBookData{" +
                "desc='" + desc + '\'' +
                ", symptom=" + symptom +
                ", records=" + records +
                ", papers=" + papers +
                ", operatetype='" + operatetype + '\'' +
                ", recordid='" + recordid + '\'' +
                '}';
    }
}
