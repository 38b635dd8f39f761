/*
 * Gathers a product's type, names, picture, several price fields, stock, top and favour flags, and
 * a MarketAdressModel address as public fields. Prices and stock stay strings, so no arithmetic
 * happens here.
 */
package com.talveno.haoshuimian.model;

public class MarketAffirmModel {

    public String protype;
    public String productname;
    public String subname;
    public String productpic;
    public String unitprice;
    public String smbprice;
    public String instock;
    public String extraprice;
    public String costprice;
    public String istop;
    public String isfavour;
    public MarketAdressModel address;

    public MarketAffirmModel() {
    }

    /**
     * Takes eleven Strings, then the address. Because they share a type, swapping two arguments
     * compiles without complaint, so follow the field order of the assignments below.
     */
    public MarketAffirmModel(String protype, String productname, String subname, String productpic, String
            unitprice,
                             String smbprice, String instock, String extraprice, String costprice, String istop,
                             String isfavour, MarketAdressModel address) {
        this.protype = protype;
        this.productname = productname;
        this.subname = subname;
        this.productpic = productpic;
        this.unitprice = unitprice;
        this.smbprice = smbprice;
        this.instock = instock;
        this.extraprice = extraprice;
        this.costprice = costprice;
        this.istop = istop;
        this.isfavour = isfavour;
        this.address = address;
    }
}
