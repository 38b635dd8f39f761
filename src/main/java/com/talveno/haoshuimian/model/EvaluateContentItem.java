/*
 * Mutable bean for one report entry: a title, a score and content, all as strings. The score is
 * not parsed.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评报告的一项说明
 */
public class EvaluateContentItem {
    private String title;
    private String score;
    private String content;

    public EvaluateContentItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
