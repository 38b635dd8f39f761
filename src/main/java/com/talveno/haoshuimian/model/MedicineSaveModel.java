/*
 * Mutable bean for one dose setting: a title, the chosen value and unit as text, and two int
 * positions. The positions let a two-column picker reopen at the previous choice.
 */
package com.talveno.haoshuimian.model;

/**
 * 一次服药的设置: 剂量与单位, default0、default1 为选择器的默认位置
 */
public class MedicineSaveModel {
    private String title;
    /**
     * default0 and default1 are positions in the picker's first and second columns, and they start
     * at 0 when the no-argument constructor is used. Nothing checks them against the column sizes.
     */
    private int default0;
    private int default1;
    private String value;
    private String unit;

    public MedicineSaveModel() {
    }

    /**
     * Arguments go in the order title, default0, default1, value, unit; the two ints and the three
     * strings can each be swapped without a compile error.
     */
    public MedicineSaveModel(String title, int default0, int default1, String value, String unit) {
        this.title = title;
        this.default0 = default0;
        this.default1 = default1;
        this.value = value;
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDefault0() {
        return default0;
    }

    public void setDefault0(int default0) {
        this.default0 = default0;
    }

    public int getDefault1() {
        return default1;
    }

    public void setDefault1(int default1) {
        this.default1 = default1;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
