/*
 * Plain data holder for one purchase record; title, creation time and price are all kept as
 * strings, so any date or amount parsing is left to the code that reads them. Unset fields stay
 * null.
 */
package com.talveno.haoshuimian.packagelv.entity;

/**
 * 会员购买记录
 */
public class BuyVipBean {
    private String title;
    private String createtime;
    private String orderprice;

    public BuyVipBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }
}
