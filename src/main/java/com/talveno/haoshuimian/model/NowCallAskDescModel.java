/*
 * Holds a consultation request description: a list of symptom strings, pocket and favour values,
 * and a remark with its name. The full constructor stores each argument as given, and the empty
 * one leaves everything null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class NowCallAskDescModel {

    /**
     * Stored by reference from the constructor or setter, so later changes to the caller's list
     * show through getSymptoms and toString.
     */
    private List<String> symptoms;
    private String pocket;
    private String favour;
    private String remarkname;
    private String remark;

    public NowCallAskDescModel(List<String> symptoms, String pocket, String favour, String remarkname, String remark) {
        this.symptoms = symptoms;
        this.pocket = pocket;
        this.favour = favour;
        this.remarkname = remarkname;
        this.remark = remark;
    }

    public NowCallAskDescModel() {
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(List<String> symptoms) {
        this.symptoms = symptoms;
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

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints symptoms through List.toString, e.g. [a, b]; null members print as null.
     */
    @Override
    public String toString() {
        return "NowCallAskDescModel{" +
                "symptoms=" + symptoms +
                ", pocket='" + pocket + '\'' +
                ", favour='" + favour + '\'' +
                ", remarkname='" + remarkname + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
