/*
 * Mutable bean holding a dose value and its unit, both as unparsed strings.
 */
package com.talveno.haoshuimian.model;

/**
 * 一次服用的剂量和单位
 */
public class MedicineInfo {
    private String val;
    private String unit;

    public MedicineInfo() {
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
