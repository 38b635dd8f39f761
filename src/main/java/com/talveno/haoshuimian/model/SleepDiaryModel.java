/*
 * Bundles what a sleep diary screen receives: the diary questions, the bound devices, one
 * SleepDiaryAswer with answers, and three status codes that the field comments spell out. The
 * getters and setters pass references straight through. A list taken from a getter is therefore
 * the same object the model holds, and changing it changes the model.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class SleepDiaryModel {
    /**
     * Questions to show, one SleepDiaryQuestions per entry.
     */
    private List<SleepDiaryQuestions> titleary;

    /**
     * Devices listed for the diary, one SleepDiaryDevice per entry.
     */
    private List<SleepDiaryDevice> deviceary;


    /**
     * A single SleepDiaryAswer object rather than a list, although its name ends like the two list
     * fields.
     */
    private SleepDiaryAswer diaryary;

    // 0 没绑定设备  1 绑定设备  2 合作商
    private String vnumber;

    // N 不能去绑定设备  Y 可以去绑定
    private String isbind;

    // 1 有 0 无
    private String mallproduct;

    public List<SleepDiaryQuestions> getTitleary() {
        return titleary;
    }

    public void setTitleary(List<SleepDiaryQuestions> titleary) {
        this.titleary = titleary;
    }

    public List<SleepDiaryDevice> getDeviceary() {
        return deviceary;
    }

    public void setDeviceary(List<SleepDiaryDevice> deviceary) {
        this.deviceary = deviceary;
    }

    public SleepDiaryAswer getDiaryary() {
        return diaryary;
    }

    public void setDiaryary(SleepDiaryAswer diaryary) {
        this.diaryary = diaryary;
    }

    public String getVnumber() {
        return vnumber;
    }

    public void setVnumber(String vnumber) {
        this.vnumber = vnumber;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }

    public String getMallproduct() {
        return mallproduct;
    }

    public void setMallproduct(String mallproduct) {
        this.mallproduct = mallproduct;
    }

    /**
     * Prints the nested lists and the answer object through their own toString and quotes the
     * three code fields.
     */
    @Override
    public String toString() {
        return "RecordModel{" +
                "titleary=" + titleary +
                ", deviceary=" + deviceary +
                ", diaryary=" + diaryary +
                ", vnumber='" + vnumber + '\'' +
                ", isbind='" + isbind + '\'' +
                ", mallproduct='" + mallproduct + '\'' +
                '}';
    }
}
