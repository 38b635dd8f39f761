/*
 * Mutable bean for one item: a brand id, name, unit and thumbnail address, all as strings with
 * plain accessors.
 */
package com.talveno.haoshuimian.model;

/**
 * 药品
 */
public class MedicineModel {
    private String brandid;
    private String name;
    private String unit;
    private String thumb;

    public MedicineModel() {
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
