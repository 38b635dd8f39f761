/*
 * Mutable bean holding the single picid string that describes an uploaded record image.
 */
package com.talveno.haoshuimian.model;

/**
 * 病历图片上传结果
 */
public class MedicalBookUploadData {
    private String picid;

    public MedicalBookUploadData() {
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }
}
