/*
 * Holds the details of one sleep-class video as public String fields. These cover its title, price
 * and purchase state, share text and image, and counters for shares, collections, likes, comments
 * and views. Flags mark free access, trial viewing, liking and collecting. Counts and flags are
 * kept as text, so any code that compares or adds them has to parse them first.
 */
package com.talveno.haoshuimian.model;

public class SleepClassVideoInfoModel {
    public String title;
    public String isfree;
    public String buystatus;
    public String sharenum;
    public String collectnum;
    public String goodnum;
    public String commentnum;
    public String iscollect;
    public String trysee;
    public String videoid;
    public String shareurl;
    public String sharetitle;
    public String sharedesc;
    public String sharepic;
    public String price;
    public String thumb;
    public String content;
    public String viewnum;
    public String isgood;
    public String videotype;

    /**
     * Takes its twenty arguments in the same order as the fields are declared and copies each into
     * the field of the same name without checking it.
     */
    public SleepClassVideoInfoModel(String title, String isfree, String buystatus, String sharenum, String collectnum, String goodnum, String commentnum, String iscollect, String trysee, String videoid, String shareurl, String sharetitle, String sharedesc, String sharepic, String price, String thumb, String content, String viewnum, String isgood, String videotype) {
        this.title = title;
        this.isfree = isfree;
        this.buystatus = buystatus;
        this.sharenum = sharenum;
        this.collectnum = collectnum;
        this.goodnum = goodnum;
        this.commentnum = commentnum;
        this.iscollect = iscollect;
        this.trysee = trysee;
        this.videoid = videoid;
        this.shareurl = shareurl;
        this.sharetitle = sharetitle;
        this.sharedesc = sharedesc;
        this.sharepic = sharepic;
        this.price = price;
        this.thumb = thumb;
        this.content = content;
        this.viewnum = viewnum;
        this.isgood = isgood;
        this.videotype = videotype;
    }

    /**
     * Leaves every field null, so callers fill in the public fields directly afterwards.
     */
    public SleepClassVideoInfoModel() {

    }
}
