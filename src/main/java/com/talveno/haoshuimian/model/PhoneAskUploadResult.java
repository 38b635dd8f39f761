/*
 * Receives the picture id returned after a consultation image upload; it is null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 问诊图片上传结果
 */
public class PhoneAskUploadResult {
    private String picid;

    public PhoneAskUploadResult() {
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }
}
