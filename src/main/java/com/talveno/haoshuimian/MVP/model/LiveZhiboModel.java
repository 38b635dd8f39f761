/*
 * Holds one live item as ten public Strings: the same nine as LiveRoomDataModel, plus content.
 */
package com.talveno.haoshuimian.MVP.model;

public class LiveZhiboModel {


    public String oid;
    public String title;
    public String cover;
    public String name;
    public String roomid;
    public String time;
    public String gengxin;
    public String othername;
    public String headpic;
    public String content;

    /**
     * roomid comes before time here, the reverse of LiveRoomDataModel's constructor, so arguments
     * cannot be copied between the two by position.
     */
    public LiveZhiboModel(String oid, String title, String cover, String name, String roomid, String time, String gengxin, String othername, String headpic,String content) {
        this.oid = oid;
        this.title = title;
        this.cover = cover;
        this.name = name;
        this.roomid = roomid;
        this.time = time;
        this.gengxin = gengxin;
        this.othername = othername;
        this.headpic = headpic;
        this.content = content;
    }

    public LiveZhiboModel() {
    }
}
