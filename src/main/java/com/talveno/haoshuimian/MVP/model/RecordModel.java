/*
 * Detail of one sleep log item. It has string fields for texts, unit, status, stype, the sdata1
 * and sdata2 values, a default value, a usage flag, a picture url and an answer.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * 功能描述：
 * 睡眠日志主体详情
 */

public class RecordModel {
    public String content;
    public String diaryid;
    public String title;
    public String desc;
    public String unit;
    public String status;
    public String stype;
    public String sdata1;
    public String sdata2;
    public String defaultvalue;
    public String isuse;
    public String picurl;
    public String answer;
    /**
     * Starts as an empty string rather than null, and the full constructor leaves it that way.
     */
    public String position = "";//睡眠日志上一页面的id，用作id传递回详情页

    public RecordModel() {

    }

    /**
     * Twelve String arguments are taken in order; content and position are not parameters, so
     * content stays null and position stays empty.
     */
    public RecordModel(String diaryid, String title, String desc, String unit, String status, String stype, String sdata1, String sdata2, String defaultvalue, String isuse, String picurl, String answer) {
        this.diaryid = diaryid;
        this.title = title;
        this.desc = desc;
        this.unit = unit;
        this.status = status;
        this.stype = stype;
        this.sdata1 = sdata1;
        this.sdata2 = sdata2;
        this.defaultvalue = defaultvalue;
        this.isuse = isuse;
        this.picurl = picurl;
        this.answer = answer;
    }
}
