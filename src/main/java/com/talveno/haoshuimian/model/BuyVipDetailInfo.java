/*
 * Holds the detail strings for a VIP purchase entry: title, picture, description, link, type, buy
 * value and buy text.
 */
package com.talveno.haoshuimian.model;

public class BuyVipDetailInfo {
    public String title;
    public String pic;
    public String desc;
    public String url;
    public String type;
    public String buy;
    public String buycontent;

    public BuyVipDetailInfo() {
    }

    /**
     * Seven strings in field order, stored unchecked.
     */
    public BuyVipDetailInfo(String title, String pic, String desc, String url, String type, String buy, String buycontent) {
        this.title = title;
        this.pic = pic;
        this.desc = desc;
        this.url = url;
        this.type = type;
        this.buy = buy;
        this.buycontent = buycontent;
    }
}
