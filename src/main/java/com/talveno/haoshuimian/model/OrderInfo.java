/*
 * Holds an order waiting for payment: its id, name and amount, plus the pocket, favour, coupon and
 * orderdata values, every one a string. No method here relates these values to one another, so
 * callers must parse them and do any sum or comparison themselves.
 */
package com.talveno.haoshuimian.model;

/**
 * 待支付订单
 */
public class OrderInfo {
    private String orderid;
    private String ordername;
    /**
     * This is text, not a number: parse it before comparing or adding, and expect null when the
     * field was never set.
     */
    private String amount;
    private String pocket;
    private String favour;
    private String coupon;
    private String orderdata;

    public OrderInfo() {
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(String orderdata) {
        this.orderdata = orderdata;
    }
}
