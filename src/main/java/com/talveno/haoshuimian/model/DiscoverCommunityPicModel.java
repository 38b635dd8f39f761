/*
 * Describes one picture in a community post: a URL string for the full picture, a URL string for
 * its thumbnail, and the thumbnail's width and height. Every field is public and also has a getter
 * and setter.
 */
package com.talveno.haoshuimian.model;

public class DiscoverCommunityPicModel {
    public String originaurl;
    public String thumburl;
    /**
     * Width and height are held as strings. They must be parsed before any size arithmetic, and
     * they are null when not set.
     */
    public String thumbwidth;
    public String thumbheight;

    public DiscoverCommunityPicModel() {
    }

    public DiscoverCommunityPicModel(String originaurl, String thumburl, String thumbwidth, String thumbheight) {
        this.originaurl = originaurl;
        this.thumburl = thumburl;
        this.thumbwidth = thumbwidth;
        this.thumbheight = thumbheight;
    }

    public String getOriginaurl() {
        return originaurl;
    }

    public void setOriginaurl(String originaurl) {
        this.originaurl = originaurl;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public String getThumbwidth() {
        return thumbwidth;
    }

    public void setThumbwidth(String thumbwidth) {
        this.thumbwidth = thumbwidth;
    }

    public String getThumbheight() {
        return thumbheight;
    }

    public void setThumbheight(String thumbheight) {
        this.thumbheight = thumbheight;
    }
}
