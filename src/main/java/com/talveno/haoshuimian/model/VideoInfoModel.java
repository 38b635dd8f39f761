/*
 * Holds a video's title plus open and isview flags as public Strings.
 */
package com.talveno.haoshuimian.model;

public class VideoInfoModel {
    public String title;
    public String open;
    public String isview;
    public VideoInfoModel(String title, String open, String isview) {
        this.title = title;
        this.open = open;
        this.isview = isview;
    }
    public VideoInfoModel() {
    }
}
