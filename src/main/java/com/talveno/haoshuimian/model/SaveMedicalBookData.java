/*
 * Collects what is sent when saving a medical record book: a description, the operation type, the
 * record id and three string lists. The six-argument constructor fills all fields in one call. The
 * lists are stored by reference, not copied, so later changes to a caller's list also show up
 * here.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 保存病历本的内容; operatetype 为 add 或 save
 */
public class SaveMedicalBookData {
    private String desc;
    private String operatetype;
    private List<String> papers;
    /**
     * Nothing here ties recordid to operatetype, so the caller must pair a save with the right
     * record id.
     */
    private String recordid;
    private List<String> records;
    private List<String> symptom;

    public SaveMedicalBookData() {
    }

    public SaveMedicalBookData(String desc, String operatetype, List<String> papers, String recordid, List<String> records, List<String> symptom) {
        this.desc = desc;
        this.operatetype = operatetype;
        this.papers = papers;
        this.recordid = recordid;
        this.records = records;
        this.symptom = symptom;
    }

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

    public List<String> getPapers() {
        return papers;
    }

    public void setPapers(List<String> papers) {
        this.papers = papers;
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public List<String> getRecords() {
        return records;
    }

    public void setRecords(List<String> records) {
        this.records = records;
    }

    public List<String> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<String> symptom) {
        this.symptom = symptom;
    }
}
