/*
 * Public id, title, image address and play count for a video, all strings. playnum is not parsed
 * as a number here.
 */
package com.talveno.haoshuimian.model;

public class MainDoctorVideoModel {

    public String id;
    public String title;
    public String imgurl;
    public String playnum;

    public MainDoctorVideoModel() {
    }

    public MainDoctorVideoModel(String id, String title, String imgurl, String playnum) {
        this.id = id;
        this.title = title;
        this.imgurl = imgurl;
        this.playnum = playnum;
    }
}
