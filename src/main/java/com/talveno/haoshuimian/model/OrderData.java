/*
 * Combines an OrderInfo and a PaymentWallet into one object. toString delegates to each part's own
 * toString and prints null for a missing part.
 */
package com.talveno.haoshuimian.model;

public class OrderData {

    private OrderInfo orderinfo;
    private PaymentWallet wallet;

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public PaymentWallet getWallet() {
        return wallet;
    }

    public void setWallet(PaymentWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public String toString() {
        return "OrderData{" +
                "orderinfo=" + orderinfo +
                ", wallet=" + wallet +
                '}';
    }
}
