/*
 * Mutable bean for one record entry: an id, creation time, symptom text, a description and a list
 * of thumbnail addresses.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 病历本
 */
public class MyMedicalBook {
    private String recordid;
    private String createtime;
    /**
     * symptom is one string, not a list of MedicalSymptom objects, so any split into separate
     * items is left to callers.
     */
    private String symptom;
    private String desc;
    /**
     * thumblist is null until set, so callers must check it before iterating; an empty record and
     * a missing list are different cases.
     */
    private List<String> thumblist;

    public MyMedicalBook() {
    }

    public String getRecordid() {
        return recordid;
    }

    public void setRecordid(String recordid) {
        this.recordid = recordid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getThumblist() {
        return thumblist;
    }

    public void setThumblist(List<String> thumblist) {
        this.thumblist = thumblist;
    }
}
