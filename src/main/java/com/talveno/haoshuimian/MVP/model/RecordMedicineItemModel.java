/*
 * One medicine entry in the record list: tag, time, diaryid, brandid, brand, thumburl, take,
 * status and btn strings, plus two UI state flags.
 */
package com.talveno.haoshuimian.MVP.model;

public class RecordMedicineItemModel {
    public String  tag;
    public String  time;
    public String  diaryid;
    public String  brandid;
    public String  brand;
    public String  thumburl;
    public String  take;
    public String  status;
    public String  btn;
    /**
     * 是否展开，用于添加药品时，点击服药时间下一步
     */
    public boolean isExpand = false;

    /**
     * Like isExpand, this starts false and is not set by the constructor, so it changes only when
     * UI code assigns it.
     */
    public boolean shouldAnimation = false;//动画位移的时候需要显隐

    public RecordMedicineItemModel() {

    }

    public RecordMedicineItemModel(String tag, String time, String diaryid, String brandid, String brand, String thumburl, String take, String status, String btn) {
        this.tag = tag;
        this.time = time;
        this.diaryid = diaryid;
        this.brandid = brandid;
        this.brand = brand;
        this.thumburl = thumburl;
        this.take = take;
        this.status = status;
        this.btn = btn;
    }
}
