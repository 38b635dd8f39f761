/*
 * Public id, title, image address and info strings for one item. The four-argument constructor
 * sets them together, and the empty one leaves them null.
 */
package com.talveno.haoshuimian.model;

public class MainADMallModel {

    public String id;
    public String title;
    public String imgurl;
    public String info;

    public MainADMallModel() {
    }

    public MainADMallModel(String id, String title, String imgurl, String info) {
        this.id = id;
        this.title = title;
        this.imgurl = imgurl;
        this.info = info;
    }
}
