/*
 * Holds one match entry, covering award, id, title, cover, counts, date and time, side texts, a
 * check flag and tips, all stored as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

public class ChoiceMatchModel {
    public String award;
    public String awardtype;
    public String matchid;
    public String title;
    public String type;
    public String cover;
    public String num;
    public String date;
    public String time;
    public String other;
    public String left;
    public String right;
    public String ischeck;
    public String tips;

    public ChoiceMatchModel() {
    }

    /**
     * All fourteen parameters are Strings in field order, so swapping two arguments still compiles
     * and silently stores values in the wrong fields.
     */
    public ChoiceMatchModel(String award, String awardtype, String matchid, String title, String type, String cover, String num, String date, String time, String other, String left, String right, String ischeck, String tips) {
        this.award = award;
        this.awardtype = awardtype;
        this.matchid = matchid;
        this.title = title;
        this.type = type;
        this.cover = cover;
        this.num = num;
        this.date = date;
        this.time = time;
        this.other = other;
        this.left = left;
        this.right = right;
        this.ischeck = ischeck;
        this.tips = tips;
    }
}
