/*
 * Public id, title, image address and price strings. price stays text, so no arithmetic or
 * formatting happens here.
 */
package com.talveno.haoshuimian.model;

public class MainMallModel {

    public String id;
    public String title;
    public String imgurl;
    public String price;

    public MainMallModel() {
    }

    public MainMallModel(String id, String title, String imgurl, String price) {
        this.id = id;
        this.title = title;
        this.imgurl = imgurl;
        this.price = price;
    }
}
