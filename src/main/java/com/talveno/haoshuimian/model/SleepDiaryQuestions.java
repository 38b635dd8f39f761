/*
 * Describes one sleep diary question as it is delivered. It carries an id, text, a unit, whether
 * the question is shared, which part of the night it belongs to, and a value range for type 1. A
 * default value, an on/off flag and a picture complete it. Every field except the numeric id is a
 * String, so the range bounds and the default must be parsed before any comparison.
 */
package com.talveno.haoshuimian.model;

/**
 * 睡眠日记model
 */
public class SleepDiaryQuestions {
    // id
    private long diaryid;

    // 标题
    private String title;

    // 描述
    private String desc;

    // 单位
    private String unit;

    // Y 公共的   N 非公共的
    private String status;

    // 类型 0 开始 1 中间 2 醒来 3其他
    private String stype;

    // 类型 1 最大值
    private String sdata1;

    // 类型 1 最小值
    private String sdata2;

    // 默认值
    private String defaultvalue;

    // Y 开启 N 未开启
    private String isuse;


    // 图片
    private String picurl;

    /**
     * Leaves every String field null and diaryid at 0.
     */
    public SleepDiaryQuestions() {
    }

    /**
     * Arguments follow the declaration order with picurl last; the range bounds, default and flags
     * are stored as given without validation.
     */
    public SleepDiaryQuestions(long diaryid, String title, String desc, String unit, String status, String stype, String sdata1, String sdata2, String defaultvalue, String isuse,String picurl) {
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
        this.picurl= picurl;
    }

    /**
     * Returns a primitive long, so an id that was never set reads as 0 rather than null.
     */
    public long getDiaryid() {
        return diaryid;
    }

    public void setDiaryid(long diaryid) {
        this.diaryid = diaryid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the raw type code text; callers compare it against the codes listed on the field.
     */
    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getSdata1() {
        return sdata1;
    }

    public void setSdata1(String sdata1) {
        this.sdata1 = sdata1;
    }

    public String getSdata2() {
        return sdata2;
    }

    public void setSdata2(String sdata2) {
        this.sdata2 = sdata2;
    }

    /**
     * Returned as text even for type 1 questions whose bounds are numeric, so it must be parsed
     * alongside sdata1 and sdata2.
     */
    public String getDefaultvalue() {
        return defaultvalue;
    }

    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicurl() {
        return picurl;
    }

    /**
     * Prints diaryid unquoted as a number and quotes every String field, so unset ones appear as
     * 'null'.
     */
    @Override
    public String toString() {
        return "SleepDiaryQuestions{" +
                "diaryid=" + diaryid +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", unit='" + unit + '\'' +
                ", status='" + status + '\'' +
                ", stype='" + stype + '\'' +
                ", sdata1='" + sdata1 + '\'' +
                ", sdata2='" + sdata2 + '\'' +
                ", defaultvalue='" + defaultvalue + '\'' +
                ", isuse='" + isuse + '\'' +
                ", picurl='" + picurl + '\'' +
                '}';
    }
}
