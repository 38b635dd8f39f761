/*
 * Wraps one business id that is sent as extra data with a quick-consultation payment; the empty
 * constructor leaves it null.
 */
package com.talveno.haoshuimian.model;

/**
 * 快速问诊支付的附加数据
 */
public class NowCallModel {
    private String busid;

    public NowCallModel() {
    }

    public NowCallModel(String busid) {
        this.busid = busid;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }
}
