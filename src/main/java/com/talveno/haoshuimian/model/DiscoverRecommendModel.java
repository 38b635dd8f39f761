/*
 * Holds one recommended item: an id, a thumbnail, a title, a description, a type code with its
 * display name, and view and share counts, all as public strings.
 */
package com.talveno.haoshuimian.model;

public class DiscoverRecommendModel {
    public String did;
    public String thumb;
    public String title;
    public String desc;
    public String type;
    public String typename;
    /**
     * The counts are strings, so a caller parses them before comparing or summing them.
     */
    public String viewnum;
    public String sharenum;

    public DiscoverRecommendModel() {
    }

    public DiscoverRecommendModel(String did, String thumb, String title, String desc, String type, String typename, String viewnum, String sharenum) {
        this.did = did;
        this.thumb = thumb;
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.typename = typename;
        this.viewnum = viewnum;
        this.sharenum = sharenum;
    }
}
