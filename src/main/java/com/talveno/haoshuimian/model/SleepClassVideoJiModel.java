/*
 * Holds one entry of a sleep-class video list as public Strings: id, title, thumbnail, play count,
 * price, purchase state, a doctor id, and flags for activity, free access and trial viewing.
 */
package com.talveno.haoshuimian.model;

public class SleepClassVideoJiModel {
    public String videoid;
    public String title;
    public String thumb;
    public String playnum;
    public String active;
    public String isfree;
    public String trysee;
    public String doctorid;
    public String price;
    public String buystatus;

    /**
     * Arguments follow the field order and are stored exactly as given, nulls included.
     */
    public SleepClassVideoJiModel(String videoid, String title, String thumb, String playnum, String active, String isfree, String trysee, String doctorid, String price, String buystatus) {
        this.videoid = videoid;
        this.title = title;
        this.thumb = thumb;
        this.playnum = playnum;
        this.active = active;
        this.isfree = isfree;
        this.trysee = trysee;
        this.doctorid = doctorid;
        this.price = price;
        this.buystatus = buystatus;
    }
    public SleepClassVideoJiModel() {

    }
}
