/*
 * One challenge entry as strings: thumbnail, title, status code with its display name, enrolment
 * count, id and name.
 */
package com.talveno.haoshuimian.model;

public class ChallengeModel {

    public String thumb;
    public String title;
    public String status;
    public String statusname;
    public String enrollnum;
    public String challengeid;
    public String name;

    public ChallengeModel() {
    }

    /**
     * Seven strings in field order, with status before statusname; swapping them compiles
     * silently.
     */
    public ChallengeModel(String thumb, String title, String status, String statusname, String enrollnum, String challengeid, String name) {
        this.thumb = thumb;
        this.title = title;
        this.status = status;
        this.statusname = statusname;
        this.enrollnum = enrollnum;
        this.challengeid = challengeid;
        this.name = name;
    }
}
