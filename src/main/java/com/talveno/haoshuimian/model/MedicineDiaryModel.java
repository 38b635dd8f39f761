/*
 * Describes a medicine diary row with diary and brand ids, brand name, thumbnail, a list of take
 * strings, and the flag strings isdurg, btn and isremind. Setters store references directly. A
 * list passed to setTake is therefore shared with the caller, and later changes to it show through
 * getTake.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class MedicineDiaryModel {

    private String diaryid;
    private String brandid;
    private String brand;
    private String thumburl;
    /**
     * A variable-length list rather than fixed dose fields. Its size is whatever the list holds,
     * and it may also be empty or null.
     */
    private List<String> take;
    private String isdurg;
    private String btn;
    private String isremind;

    public String getDiaryid() {
        return diaryid;
    }

    public void setDiaryid(String diaryid) {
        this.diaryid = diaryid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getThumburl() {
        return thumburl;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public List<String> getTake() {
        return take;
    }

    public void setTake(List<String> take) {
        this.take = take;
    }

    public String getIsdurg() {
        return isdurg;
    }

    public void setIsdurg(String isdurg) {
        this.isdurg = isdurg;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getIsremind() {
        return isremind;
    }

    public void setIsremind(String isremind) {
        this.isremind = isremind;
    }

    @Override
    public String toString() {
        // take is appended unquoted, so it prints in the list's own form, or as null when unset.
        return "MedicineDiaryModel{" +
                "diaryid='" + diaryid + '\'' +
                ", brandid='" + brandid + '\'' +
                ", brand='" + brand + '\'' +
                ", thumburl='" + thumburl + '\'' +
                ", take=" + take +
                ", isdurg='" + isdurg + '\'' +
                ", btn='" + btn + '\'' +
                ", isremind='" + isremind + '\'' +
                '}';
    }
}
