/*
 * Holds one live room list item as nine public Strings; Main4Model and Main5Model keep these in
 * their zhibo lists.
 */
package com.talveno.haoshuimian.MVP.model;

public class LiveRoomDataModel {

    public String oid;
    public String title;
    public String cover;
    public String name;
    public String time;
    public String roomid;
    public String gengxin;
    public String othername;
    public String headpic;

    /**
     * roomid comes after time here, both in the fields and in the parameters, whereas
     * LiveZhiboModel puts roomid before time.
     */
    public LiveRoomDataModel(String oid, String title, String cover, String name, String time, String roomid, String gengxin, String othername, String headpic) {
        this.oid = oid;
        this.title = title;
        this.cover = cover;
        this.name = name;
        this.time = time;
        this.roomid = roomid;
        this.gengxin = gengxin;
        this.othername = othername;
        this.headpic = headpic;
    }

    public LiveRoomDataModel() {
    }
}
