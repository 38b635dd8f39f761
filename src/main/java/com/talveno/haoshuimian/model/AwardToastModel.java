/*
 * Bundles the text for an award toast: a title, a main content string, two further content strings
 * and three tip strings, all public and unchecked.
 */
package com.talveno.haoshuimian.model;

public class AwardToastModel {
    public String title;
    public String content;
    public String contenta;
    public String contentb;
    public String tipsa;
    public String tipsb;
    public String tipsc;

    public AwardToastModel() {
    }

    /**
     * Seven strings in field order; nothing checks which are null or empty.
     */
    public AwardToastModel(String title, String content, String contenta, String contentb, String tipsa,
                           String tipsb, String tipsc) {
        this.title = title;
        this.content = content;
        this.contenta = contenta;
        this.contentb = contentb;
        this.tipsa = tipsa;
        this.tipsb = tipsb;
        this.tipsc = tipsc;
    }
}
