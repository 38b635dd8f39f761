/*
 * Holds one order row as eight public strings. Prices and quantity stay text, so any arithmetic
 * needs parsing first.
 */
package com.talveno.haoshuimian.model;

public class MyOrderItemModel {
    public String orderid;
    public String time;
    public String status;
    public String productname;
    public String productpic;
    public String pocketprice;
    public String smbprice;
    public String buynum;

    public MyOrderItemModel() {
    }

    /**
     * Arguments map to fields by position only; because all eight are String, swapping two of them
     * still compiles.
     */
    public MyOrderItemModel(String orderid, String time, String status, String productname, String productpic, String pocketprice, String smbprice, String buynum) {
        this.orderid = orderid;
        this.time = time;
        this.status = status;
        this.productname = productname;
        this.productpic = productpic;
        this.pocketprice = pocketprice;
        this.smbprice = smbprice;
        this.buynum = buynum;
    }
}
