/*
 * Holds a start and end time, a popup title and body, an alarm flag and a redirect title, all as
 * strings with no parsing or validation. Instances come from either the empty constructor plus
 * setters or the six-argument constructor.
 */
package com.talveno.haoshuimian.model;

public class GetWorkRestModel {

    private String starttime;
    private String endtime;
    private String windowtitle;
    private String windowcontent;
    /**
     * Kept as a String, not a boolean, so callers compare its text themselves.
     */
    private String hasalarm;
    private String redirecttitle;

    public GetWorkRestModel() {
    }

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles. The
     * expected order is starttime, endtime, windowtitle, windowcontent, hasalarm, redirecttitle.
     */
    public GetWorkRestModel(String starttime, String endtime, String windowtitle, String windowcontent, String hasalarm,
                            String redirecttitle) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.windowtitle = windowtitle;
        this.windowcontent = windowcontent;
        this.hasalarm = hasalarm;
        this.redirecttitle = redirecttitle;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getWindowtitle() {
        return windowtitle;
    }

    public void setWindowtitle(String windowtitle) {
        this.windowtitle = windowtitle;
    }

    public String getWindowcontent() {
        return windowcontent;
    }

    public void setWindowcontent(String windowcontent) {
        this.windowcontent = windowcontent;
    }

    public String getHasalarm() {
        return hasalarm;
    }

    public void setHasalarm(String hasalarm) {
        this.hasalarm = hasalarm;
    }

    public String getRedirecttitle() {
        return redirecttitle;
    }

    public void setRedirecttitle(String redirecttitle) {
        this.redirecttitle = redirecttitle;
    }
}
