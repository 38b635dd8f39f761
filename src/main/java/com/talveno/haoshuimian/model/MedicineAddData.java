/*
 * Holds a medicine diary entry: date, diary and brand ids, brand name, thumbnail address, picture
 * id and four MedicineInfo dose slots. Accessors pass values through unchanged. toString renders
 * the nested slots through string concatenation, printing null for unset ones.
 */
package com.talveno.haoshuimian.model;

public class MedicineAddData {

    /**
     * Kept as a String, so no date parsing or format check happens here.
     */
    private String diarydate;
    private String diaryid;
    private String brandid;
    private String brand;
    private String thumburl;
    private String picid;
    /**
     * The four dose slots are separate fields rather than a list. Code handling them must call
     * each getter, one through four, by name, and any of them may be null.
     */
    private MedicineInfo take_dose_one;
    private MedicineInfo take_dose_two;
    private MedicineInfo take_dose_three;
    private MedicineInfo take_dose_four;

    public String getDiarydate() {
        return diarydate;
    }

    public void setDiarydate(String diarydate) {
        this.diarydate = diarydate;
    }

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

    public MedicineInfo getTake_dose_one() {
        return take_dose_one;
    }

    public void setTake_dose_one(MedicineInfo take_dose_one) {
        this.take_dose_one = take_dose_one;
    }

    public MedicineInfo getTake_dose_two() {
        return take_dose_two;
    }

    public void setTake_dose_two(MedicineInfo take_dose_two) {
        this.take_dose_two = take_dose_two;
    }

    public MedicineInfo getTake_dose_three() {
        return take_dose_three;
    }

    public void setTake_dose_three(MedicineInfo take_dose_three) {
        this.take_dose_three = take_dose_three;
    }

    public MedicineInfo getTake_dose_four() {
        return take_dose_four;
    }

    public void setTake_dose_four(MedicineInfo take_dose_four) {
        this.take_dose_four = take_dose_four;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    @Override
    public String toString() {
        // String fields appear in quotes, while the dose slots are appended unquoted.
        // Concatenation calls each MedicineInfo's toString or writes null, e.g.
        // take_dose_one=null.
        return "MedicineAddData{" +
                "diarydate='" + diarydate + '\'' +
                ", diaryid='" + diaryid + '\'' +
                ", brandid='" + brandid + '\'' +
                ", brand='" + brand + '\'' +
                ", thumburl='" + thumburl + '\'' +
                ", picid='" + picid + '\'' +
                ", take_dose_one=" + take_dose_one +
                ", take_dose_two=" + take_dose_two +
                ", take_dose_three=" + take_dose_three +
                ", take_dose_four=" + take_dose_four +
                '}';
    }
}
