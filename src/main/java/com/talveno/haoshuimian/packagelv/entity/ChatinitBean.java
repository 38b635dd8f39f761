/*
 * Carries chat values as plain fields, nine Strings and one int. Each getter returns its field
 * exactly as stored, and each setter replaces it with no validation or conversion.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * Neither Serializable nor Parcelable, unlike HistoryMessageBean and MusiclistBean, so an instance
 * cannot be put into an Intent extra or Bundle as is.
 */
public class ChatinitBean {

    private String isgag;
    private String issend;
    /**
     * The only numeric field. It reads as 0 until setDoctorid is called, while every String field
     * here reads as null until set.
     */
    private int doctorid;
    private String pocket;
    private String favour;
    private String problemurl;
    private String buytips;
    private String tagtips;
    private String patientname;
    private String patientpic;

    public String getIsgag() {
        return isgag;
    }

    public void setIsgag(String isgag) {
        this.isgag = isgag;
    }

    public String getIssend() {
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public int getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(int doctorid) {
        this.doctorid = doctorid;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getProblemurl() {
        return problemurl;
    }

    public void setProblemurl(String problemurl) {
        this.problemurl = problemurl;
    }

    public String getBuytips() {
        return buytips;
    }

    public void setBuytips(String buytips) {
        this.buytips = buytips;
    }

    public String getTagtips() {
        return tagtips;
    }

    public void setTagtips(String tagtips) {
        this.tagtips = tagtips;
    }

    public String getPatientname() {
        return patientname;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public String getPatientpic() {
        return patientpic;
    }

    public void setPatientpic(String patientpic) {
        this.patientpic = patientpic;
    }
}
