/*
 * Describes one purchasable audio item as public strings: id, titles, play time, status, price,
 * type and purchase status. It implements Serializable so it can be passed where Java
 * serialization is used.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class BuyMusicModel implements Serializable {
    public String did;
    public String title;
    public String subtitle;
    /**
     * Play time is an unparsed string.
     */
    public String play_time;
    public String status;
    public String price;
    public String major_type;
    public String buystatus;

    public BuyMusicModel() {
    }

    /**
     * Eight strings in field order. status and buystatus are apart in the list, and mixing them up
     * still compiles.
     */
    public BuyMusicModel(String did, String title, String subtitle, String play_time, String status, String price, String major_type, String buystatus) {
        this.did = did;
        this.title = title;
        this.subtitle = subtitle;
        this.play_time = play_time;
        this.status = status;
        this.price = price;
        this.major_type = major_type;
        this.buystatus = buystatus;
    }

    /**
     * Logging format in which each null field prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "BuyMusicModel{" +
                "did='" + did + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", play_time='" + play_time + '\'' +
                ", status='" + status + '\'' +
                ", price='" + price + '\'' +
                ", major_type='" + major_type + '\'' +
                ", buystatus='" + buystatus + '\'' +
                '}';
    }
}
