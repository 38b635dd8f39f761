/*
 * Public id, title, image address and count strings for one entry. The four-argument constructor
 * sets them, and the empty one leaves them null.
 */
package com.talveno.haoshuimian.model;

public class MainKnowledgeModel {

    public String id;
    public String title;
    public String imgurl;
    public String count;

    public MainKnowledgeModel() {
    }

    public MainKnowledgeModel(String id, String title, String imgurl, String count) {
        this.id = id;
        this.title = title;
        this.imgurl = imgurl;
        this.count = count;
    }
}
