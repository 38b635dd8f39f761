/*
 * Holds one product entry: an id, a name, a picture, two price strings (unitprice and smbprice)
 * and two flag strings (istop and isfavour). Fields are public and set directly or through the
 * full constructor.
 */
package com.talveno.haoshuimian.model;

public class DiscoverMarketBottomModel {
    public String productid;
    public String productname;
    public String productpic;
    public String unitprice;
    public String smbprice;
    /**
     * The flags stay strings and are never parsed in this class.
     */
    public String istop;
    public String isfavour;

    public DiscoverMarketBottomModel() {
    }

    public DiscoverMarketBottomModel(String productid, String productname, String productpic, String unitprice, String smbprice, String istop, String isfavour) {
        this.productid = productid;
        this.productname = productname;
        this.productpic = productpic;
        this.unitprice = unitprice;
        this.smbprice = smbprice;
        this.istop = istop;
        this.isfavour = isfavour;
    }
}
