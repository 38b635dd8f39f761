/*
 * Holds one product entry with an id, a name, a picture and three price strings, and can be
 * written with Java serialization.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String, and String is itself
 * Serializable.
 */
public class DiscoverMarketJpModel implements Serializable {
    public String productid;
    public String productname;
    public String productpic;
    public String unitprice;
    public String smbprice;
    public String costprice;

    public DiscoverMarketJpModel() {
    }

    public DiscoverMarketJpModel(String productid, String productname, String productpic, String unitprice, String smbprice, String costprice) {
        this.productid = productid;
        this.productname = productname;
        this.productpic = productpic;
        this.unitprice = unitprice;
        this.smbprice = smbprice;
        this.costprice = costprice;
    }
}
