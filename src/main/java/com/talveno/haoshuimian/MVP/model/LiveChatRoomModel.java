/*
 * Holds one live room's data: fifteen public Strings plus the host's LiveMemberInfo and a list of
 * LivePlayBackModel entries. Values such as status, online and zbtime stay as text, so callers
 * parse them as needed.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class LiveChatRoomModel {
    public String obsid;
    public String isfollow;
    public String status;
    public String roomid;
    public String title;
    public String cover;
    public String content;
    public String playurl;
    public String lsdurl;
    public String lhdurl;
    public String ludurl;
    public String musicurl;
    public String zbtime;
    public String speak;
    public String online;
    public LiveMemberInfo memberinfo;
    public List<LivePlayBackModel> lists;

    /**
     * Copies all seventeen arguments by position; since fifteen are Strings, two swapped arguments
     * still compile. memberinfo and lists keep the caller's references, so later changes to them
     * show here.
     */
    public LiveChatRoomModel(String obsid, String isfollow, String status, String roomid, String title, String cover, String content, String playurl, String lsdurl, String lhdurl, String ludurl, String musicurl, String zbtime, String speak, String online, LiveMemberInfo memberinfo, List<LivePlayBackModel> lists) {
        this.obsid = obsid;
        this.isfollow = isfollow;
        this.status = status;
        this.roomid = roomid;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.playurl = playurl;
        this.lsdurl = lsdurl;
        this.lhdurl = lhdurl;
        this.ludurl = ludurl;
        this.musicurl = musicurl;
        this.zbtime = zbtime;
        this.speak = speak;
        this.online = online;
        this.memberinfo = memberinfo;
        this.lists = lists;
    }

    public LiveChatRoomModel() {
    }
}
