/*
 * Mutable bean with a title string and a content string, both null until set.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评结果页的医生推荐
 */
public class DoctorLink {
    private String title;
    private String content;

    public DoctorLink() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
