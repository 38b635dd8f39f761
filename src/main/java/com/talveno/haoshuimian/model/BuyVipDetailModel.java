/*
 * Pairs a section title with one BuyVipDetailInfo; info stays null until assigned.
 */
package com.talveno.haoshuimian.model;

public class BuyVipDetailModel {
    public String title;
    public BuyVipDetailInfo info;

    public BuyVipDetailModel() {
    }

    public BuyVipDetailModel(String title, BuyVipDetailInfo info) {
        this.title = title;
        this.info = info;
    }
}
