/*
 * Mutable bean for one coupon, with a getter and setter for each of its five string fields.
 * Nothing is parsed or checked, so num and expiredtime keep whatever text was set and their
 * meaning is left to callers.
 */
package com.talveno.haoshuimian.model;

/**
 * 优惠券
 */
public class CouponsModel {
    private String couponid;
    private String type;
    private String num;
    private String content;
    private String expiredtime;

    /**
     * Every field stays null until its setter is called.
     */
    public CouponsModel() {
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpiredtime() {
        return expiredtime;
    }

    public void setExpiredtime(String expiredtime) {
        this.expiredtime = expiredtime;
    }
}
