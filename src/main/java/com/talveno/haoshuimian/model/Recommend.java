/*
 * Holds one recommendation shown with an assessment result: a title, body text and a link type
 * string. Callers map the link type to a destination, and nothing here checks that the value is
 * known.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评结果的推荐, linktype 决定跳转
 */
public class Recommend {
    private String title;
    private String content;
    private String linktype;

    public Recommend() {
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

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }
}
