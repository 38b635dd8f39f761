/*
 * Holds one community post entry as fields, and the other classes in this package are plain data
 * holders like it. The post is mostly strings: poster details, time, ids, text, counts and flags,
 * video fields, plus a list of keyword strings and a list of DiscoverCommunityPicModel pictures.
 * Every field is public and also has a getter and setter, and both paths read and write the same
 * field. Nothing is parsed or checked, so any conversion is left to the caller.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DiscoverCommunityModel {
    public String pic;
    public String othername;
    public String time;
    public String trendid;
    public  String content;
    /**
     * goodnum and commentnum are strings, so a caller must parse them before doing any arithmetic
     * with them.
     */
    public  String goodnum;
    public String commentnum;
    /**
     * isgood is a String, not a boolean, and this class does not check or interpret its value.
     */
    public  String isgood;
    public  String type;
    public  String videourl;
    public  String userid;
    public  String videoname;
    /**
     * There is no default list here, so keywordlists and pics stay null after the no-arg
     * constructor until they are set.
     */
    public List<String> keywordlists;
    public List<DiscoverCommunityPicModel> pics;

    /**
     * Leaves every field null, including both lists.
     */
    public DiscoverCommunityModel() {
    }

    /**
     * Each argument is stored in the field of the same name with no checks. The lists are stored
     * by reference, so later changes to a list passed in also show through this object.
     */
    public DiscoverCommunityModel(String pic, String othername, String time, String trendid, String content, String goodnum, String commentnum, String isgood, String type, String videourl, String userid, String videoname, List<String> keywordlists, List<DiscoverCommunityPicModel> pics) {
        this.pic = pic;
        this.othername = othername;
        this.time = time;
        this.trendid = trendid;
        this.content = content;
        this.goodnum = goodnum;
        this.commentnum = commentnum;
        this.isgood = isgood;
        this.type = type;
        this.videourl = videourl;
        this.userid = userid;
        this.videoname = videoname;
        this.keywordlists = keywordlists;
        this.pics = pics;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrendid() {
        return trendid;
    }

    public void setTrendid(String trendid) {
        this.trendid = trendid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getIsgood() {
        return isgood;
    }

    public void setIsgood(String isgood) {
        this.isgood = isgood;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getVideoname() {
        return videoname;
    }

    public void setVideoname(String videoname) {
        this.videoname = videoname;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object.
     */
    public List<String> getKeywordlists() {
        return keywordlists;
    }

    public void setKeywordlists(List<String> keywordlists) {
        this.keywordlists = keywordlists;
    }

    public List<DiscoverCommunityPicModel> getPics() {
        return pics;
    }

    /**
     * Replaces the reference. The old list is not copied or cleared.
     */
    public void setPics(List<DiscoverCommunityPicModel> pics) {
        this.pics = pics;
    }
}
