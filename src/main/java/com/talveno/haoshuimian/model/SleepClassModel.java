/*
 * Describes one video entry in a class list: videoid, picture, title, the presenter's name,
 * postitle and hospital, a playnum count and a classes value, all as strings.
 */
package com.talveno.haoshuimian.model;

public class SleepClassModel {

    public String videoid;
    public String pic;
    public String title;
    public String name;
    public String postitle;
    public String hospital;
    public String playnum;
    public String classes;

    /**
     * The eight String parameters follow the field order; playnum arrives as text and is stored
     * without parsing.
     */
    public SleepClassModel(String videoid, String pic, String title, String name, String postitle,
                           String hospital, String playnum, String classes) {
        this.videoid = videoid;
        this.pic = pic;
        this.title = title;
        this.name = name;
        this.postitle = postitle;
        this.hospital = hospital;
        this.playnum = playnum;
        this.classes = classes;
    }

    public SleepClassModel() {
    }
}
