/*
 * Holds one broadcast's state and its host's display details as twenty-three public String fields,
 * with no nested types or logic. Values such as goodnum, status and isfollow stay as text, so any
 * comparison or arithmetic needs the caller to parse them.
 */
package com.talveno.haoshuimian.MVP.model;

public class LiveZbModel {

    public String obsid;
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
    public String type;
    public String prevdate;
    public String isfollow;
    public String memberid;
    public String goodnum;
    public String pvoice;
    public String avoice;
    public String othername;
    public String headpic;
    public String avatar;

    /**
     * Takes all twenty-three values by position, in field order. Every parameter is a String, so
     * the compiler cannot catch two swapped arguments, and a mismatch only shows up as wrong text
     * at runtime; the no-argument constructor below leaves every field null.
     */
    public LiveZbModel(String obsid, String status, String roomid, String title, String cover, String content, String playurl, String lsdurl, String lhdurl, String ludurl, String musicurl, String zbtime, String speak, String type, String prevdate, String isfollow, String memberid, String goodnum, String pvoice, String avoice, String othername, String headpic, String avatar) {
        this.obsid = obsid;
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
        this.type = type;
        this.prevdate = prevdate;
        this.isfollow = isfollow;
        this.memberid = memberid;
        this.goodnum = goodnum;
        this.pvoice = pvoice;
        this.avoice = avoice;
        this.othername = othername;
        this.headpic = headpic;
        this.avatar = avatar;
    }

    public LiveZbModel() {
    }
}
