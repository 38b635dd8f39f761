/*
 * Holds nine private strings, each behind a getter and setter, and all null until set. Some are
 * declared between other fields' accessors, but they behave like the rest. Nothing parses them, so
 * flags and dates stay as text.
 */
package com.talveno.haoshuimian.model;

public class MySettingIndexModel {

    private String othername;
    private String headpic;
    private String content;
    /**
     * isfree, basic and evaluate are Strings, not booleans; any flag check has to compare text and
     * handle null.
     */
    private String isfree;
    private String basic;
    private String evaluate;


    public String getOthername() {
        return othername;
    }

    public void setOthername(String othername) {
        this.othername = othername;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsfree() {
        return isfree;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    /**
     * Declared after the accessors above it; placement has no effect on behavior or on toString,
     * which uses its own explicit order.
     */
    private String evaids;


    public String getEvaids() {
        return evaids;
    }

    public void setEvaids(String evaids) {
        this.evaids = evaids;
    }


    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }


    private String vipdate;

    public String getVipdate() {
        return vipdate;
    }

    public void setVipdate(String vipdate) {
        this.vipdate = vipdate;
    }


    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    /**
     * Prints seven fields ending with evaids; vipdate and tag are not included.
     */
    @Override
    public String toString() {
        return "MySettingIndexModel{" +
                "othername='" + othername + '\'' +
                ", headpic='" + headpic + '\'' +
                ", content='" + content + '\'' +
                ", isfree='" + isfree + '\'' +
                ", basic='" + basic + '\'' +
                ", evaluate='" + evaluate + '\'' +
                ", evaids='" + evaids + '\'' +
                '}';
    }
}
