/*
 * Serializable record for one music item: mostly raw strings, plus an int play count and an
 * optional guidance object.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class MusicModel implements Serializable {
    public String title;
    public String did;
    public String type;
    public String buytype;
    public String price;
    public String status;
    public String origin_url;
    public String video_url;
    public String play_time;
    public String buystatus;
    public String actionurl;
    public String thumb_url;
    public String subtitle;
    public String commend;
    public String music_path;
    public String major_type;
    public int playnum;

    public RelaxMusicGuidance guidance;

    /**
     * True only when commend is exactly "Y". Null or any other value gives false, including
     * lowercase "y", since equals is case-sensitive.
     */
    public boolean isRecommendMusic() {
        return "Y".equals(commend);
    }
}
