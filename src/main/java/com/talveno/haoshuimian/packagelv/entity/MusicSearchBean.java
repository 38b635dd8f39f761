/*
 * Plain data holder for one music search hit, with a public no-argument constructor and a getter
 * and setter per field. Every field, including counts, durations and flags, is a string, so
 * numeric or time parsing belongs to the caller.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * 音乐搜索结果; needvip 为 "Y" 时需要会员
 */
public class MusicSearchBean {
    private String did;
    private String major_type;
    private String title;
    private String period;
    private String play_time;
    private String viewnum;
    /**
     * Kept as the raw string; any value other than exactly "Y", including null when never set, has
     * to be treated by callers as not needing membership.
     */
    private String needvip;

    public MusicSearchBean() {
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMajor_type() {
        return major_type;
    }

    public void setMajor_type(String major_type) {
        this.major_type = major_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getViewnum() {
        return viewnum;
    }

    public void setViewnum(String viewnum) {
        this.viewnum = viewnum;
    }

    public String getNeedvip() {
        return needvip;
    }

    public void setNeedvip(String needvip) {
        this.needvip = needvip;
    }
}
