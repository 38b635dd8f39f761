/*
 * Carries one review entry's state as Strings: whether review is needed, its label, coins,
 * experience and status, with the codes spelled out by the field comments. Each field has a plain
 * getter and setter with no validation. The class relies on the default constructor, so every
 * field starts null.
 */
package com.talveno.haoshuimian.model;

/**
 * 审计
 */

public class VisitModel {

    // 1 需要审计  0不需要审计
    private String isvisit;

    // 审计 label_name
    private String visitlabel;

    // 审计 pocket
    private String visitpocket;

    // 审计 favour
    private String visitfavour;

    // Y待审计   N 已审计  Q审计中
    private String visitstatus;

    public String getIsvisit() {
        return isvisit;
    }

    public void setIsvisit(String isvisit) {
        this.isvisit = isvisit;
    }

    public String getVisitlabel() {
        return visitlabel;
    }

    public void setVisitlabel(String visitlabel) {
        this.visitlabel = visitlabel;
    }

    public String getVisitpocket() {
        return visitpocket;
    }

    public void setVisitpocket(String visitpocket) {
        this.visitpocket = visitpocket;
    }

    public String getVisitfavour() {
        return visitfavour;
    }

    public void setVisitfavour(String visitfavour) {
        this.visitfavour = visitfavour;
    }

    /**
     * Returns the raw status letter; callers compare it against the Y, N and Q codes listed on the
     * field.
     */
    public String getVisitstatus() {
        return visitstatus;
    }

    public void setVisitstatus(String visitstatus) {
        this.visitstatus = visitstatus;
    }

    /**
     * Quotes every field, so unset ones print as 'null'.
     */
    @Override
    public String toString() {
        return "VisitModel{" +
                "isvisit='" + isvisit + '\'' +
                ", visitlabel='" + visitlabel + '\'' +
                ", visitpocket='" + visitpocket + '\'' +
                ", visitfavour='" + visitfavour + '\'' +
                ", visitstatus='" + visitstatus + '\'' +
                '}';
    }
}
