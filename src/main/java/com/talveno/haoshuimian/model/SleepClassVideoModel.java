/*
 * Holds a short sleep-class video summary as public Strings: id, thumbnail, title, play count,
 * play time and doctor name. The empty constructor leaves all six null.
 */
package com.talveno.haoshuimian.model;

public class SleepClassVideoModel {
    public String videoid;
    public String thumb;
    public String title;
    public String playnum;
    public String playtime;
    public String doctor_name;

    public SleepClassVideoModel(String videoid, String thumb, String title, String playnum, String playtime, String doctor_name) {
        this.videoid = videoid;
        this.thumb = thumb;
        this.title = title;
        this.playnum = playnum;
        this.playtime = playtime;
        this.doctor_name = doctor_name;
    }
    public SleepClassVideoModel() {

    }
}
