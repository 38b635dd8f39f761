/*
 * Holds one row of the user's quick-consultation order list as plain strings with getters and
 * setters and no logic. Every field starts null after the no-argument constructor and stays null
 * until its setter runs.
 */
package com.talveno.haoshuimian.model;

/**
 * 我的快速问诊订单
 */
public class MyNowCallModel {
    private String busid;
    private String type;
    private String symptom;
    private String symdesc;
    private String pic;
    private String createtime;
    /**
     * The price is stored as text, so any arithmetic or formatting must parse it first and cope
     * with null or non-numeric values.
     */
    private String orderprice;
    /**
     * Status is an uncoded string, and this class does not check it against any set of allowed
     * values.
     */
    private String status;

    public MyNowCallModel() {
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getSymdesc() {
        return symdesc;
    }

    public void setSymdesc(String symdesc) {
        this.symdesc = symdesc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
