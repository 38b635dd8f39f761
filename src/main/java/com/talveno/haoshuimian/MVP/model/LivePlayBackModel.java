/*
 * One entry of LiveChatRoomModel.lists with eight String fields, set in declaration order by the
 * full constructor or left null by the empty one.
 */
package com.talveno.haoshuimian.MVP.model;

public class LivePlayBackModel {

    public String title;
    public String content;
    public String cover;
    public String name;
    public String zbtime;
    public String backurl;
    public String status;
    public String musicurl;

    public LivePlayBackModel(String title, String content, String cover, String name, String zbtime, String backurl, String status, String musicurl) {
        this.title = title;
        this.content = content;
        this.cover = cover;
        this.name = name;
        this.zbtime = zbtime;
        this.backurl = backurl;
        this.status = status;
        this.musicurl = musicurl;
    }

    public LivePlayBackModel() {
    }
}
