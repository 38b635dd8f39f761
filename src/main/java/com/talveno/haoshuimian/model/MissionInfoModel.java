/*
 * Plain holder for one mission entry, with seven public string fields set by the full constructor
 * or assigned directly.
 */
package com.talveno.haoshuimian.model;

public class MissionInfoModel {
    public String title;
    public String count;
    public String type;
    public String num;
    public String pic;
    public String status;
    public String subtitle;

    /**
     * Defaults to true under both constructors, because neither one assigns it; only an explicit
     * assignment turns it off.
     */
    public boolean show = true;

    public MissionInfoModel() {
    }

    public MissionInfoModel(String title, String count, String type, String num, String pic, String status, String subtitle) {
        this.title = title;
        this.count = count;
        this.type = type;
        this.num = num;
        this.pic = pic;
        this.status = status;
        this.subtitle = subtitle;
    }
}
