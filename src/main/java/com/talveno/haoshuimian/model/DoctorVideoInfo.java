/*
 * Mutable bean for a video entry: an id, a title, a thumbnail address and a play count, all kept
 * as strings with plain accessors.
 */
package com.talveno.haoshuimian.model;

/**
 * 医生视频
 */
public class DoctorVideoInfo {
    private String videoid;
    private String title;
    private String thumbnailsurl;
    /**
     * The play count is text, so summing or sorting by it needs parsing first; for example, "9"
     * sorts after "10" as a string.
     */
    private String playtimes;

    public DoctorVideoInfo() {
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnailsurl() {
        return thumbnailsurl;
    }

    public void setThumbnailsurl(String thumbnailsurl) {
        this.thumbnailsurl = thumbnailsurl;
    }

    public String getPlaytimes() {
        return playtimes;
    }

    public void setPlaytimes(String playtimes) {
        this.playtimes = playtimes;
    }
}
