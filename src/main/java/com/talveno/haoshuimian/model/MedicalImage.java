/*
 * Mutable bean holding two parallel string lists, one of image ids and one of image addresses.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 病历图片: 图片 id 与地址一一对应
 */
public class MedicalImage {
    /**
     * Nothing enforces equal lengths for ids and urls, so callers that pair them by index should
     * check both sizes.
     */
    private List<String> ids;
    private List<String> urls;

    public MedicalImage() {
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
