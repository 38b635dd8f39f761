/*
 * Slim search result row for an audio item: did, title, subtitle, play_time, buystatus and status,
 * all strings, with only a no-argument constructor and an all-fields constructor.
 */
package com.talveno.haoshuimian.MVP.model;

public class MusicSearchModel {
    public String did;
    public String title;
    public String subtitle;
    public String play_time;
    public String buystatus;
    public String status;

    public MusicSearchModel(){

    }

    public MusicSearchModel(String did, String title, String subtitle, String play_time, String buystatus, String status) {
        this.did = did;
        this.title = title;
        this.subtitle = subtitle;
        this.play_time = play_time;
        this.buystatus = buystatus;
        this.status = status;
    }
}
