/*
 * One meditation audio entry: ids, titles, audio and video paths, price, purchase fields and a
 * nested RelaxMusicGuidance. sorts and playnum are ints while every other scalar is a String;
 * NewMusic4Model holds lists of these.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.RelaxMusicGuidance;

/**
 * Discribe:冥想列表
 * Use:
 */

public class Music4Model {
    public String did;
    public String title;
    public String subtitle;
    public String   music_path;
    public String play_time;
    public String major_type;
    public String price;
    public String actionurl;
    public String commend;
    public int    sorts;
    public String video_url;
    public String buystatus;
    public int       playnum;
    public String status;
    public RelaxMusicGuidance guidance;

    public Music4Model(){

    }

    /**
     * Takes fifteen arguments in field order, twelve of them Strings; the compiler cannot catch
     * two Strings swapped, so call sites must keep this order. References are stored as passed.
     */
    public Music4Model(String did, String title, String subtitle, String music_path, String play_time, String major_type,
                       String price,String actionurl,String commend,int sorts, String video_url, String buystatus, int playnum, String status, RelaxMusicGuidance guidance) {
        this.did = did;
        this.title = title;
        this.subtitle = subtitle;
        this.music_path = music_path;
        this.play_time = play_time;
        this.major_type = major_type;
        this.price = price;
        this.actionurl = actionurl;
        this.commend = commend;
        this.sorts = sorts;
        this.video_url = video_url;
        this.buystatus = buystatus;
        this.playnum = playnum;
        this.status = status;
        this.guidance = guidance;
    }
}
