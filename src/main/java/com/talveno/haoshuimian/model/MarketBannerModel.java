/*
 * Pairs a productid with a toppic string, both public and set by the two-argument constructor.
 */
package com.talveno.haoshuimian.model;

public class MarketBannerModel {

    public String productid;
    public String toppic;

    public MarketBannerModel() {
    }

    public MarketBannerModel(String productid, String toppic) {
        this.productid = productid;
        this.toppic = toppic;
    }
}
