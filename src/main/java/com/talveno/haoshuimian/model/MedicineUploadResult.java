/*
 * Mutable bean returned by an image upload: a brand id, a name, the new picid and a thumbnail
 * address, all as strings.
 */
package com.talveno.haoshuimian.model;

/**
 * 上传药品图片的结果
 */
public class MedicineUploadResult {
    private String brandid;
    private String name;
    private String picid;
    private String thumb;

    public MedicineUploadResult() {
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

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
