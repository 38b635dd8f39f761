/*
 * Describes the doctor who took a quick consultation together with the submitted symptom and
 * description, all as plain strings with no validation.
 */
package com.talveno.haoshuimian.model;

/**
 * 接诊医生及问诊信息, time 为通话秒数
 */
public class NowCallResultExtra {
    private String doctorid;
    private String name;
    private String pic;
    private String postitle;
    private String symptom;
    private String symdesc;
    /**
     * The call length is kept as text, so a duration display must parse it and handle null or
     * malformed input. For example, "125" becomes 2 minutes 5 seconds.
     */
    private String time;

    public NowCallResultExtra() {
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getSymdesc() {
        return symdesc;
    }

    public void setSymdesc(String symdesc) {
        this.symdesc = symdesc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
