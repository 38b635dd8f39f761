/*
 * Holds an order's product type and status, a recipient name and phone, four address parts,
 * product name and picture, price fields, quantity and real price. All are public strings with no
 * computation.
 */
package com.talveno.haoshuimian.model;

public class MarketOrderInfoModel {

    public String protype;
    public String status;
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String address;
    public String productname;
    public String productpic;
    public String pocketprice;
    public String smbprice;
    public String extraprice;
    public String buynum;
    public String realprice;

    public MarketOrderInfoModel() {
    }

    /**
     * All fifteen parameters are Strings in field order, so a misordered argument compiles and
     * lands in the wrong field. buynum and the prices are passed as text.
     */
    public MarketOrderInfoModel(String protype, String status, String name, String mobile, String province, String
            city, String area, String address, String productname, String productpic, String pocketprice, String
                                        smbprice, String extraprice, String buynum, String realprice) {
        this.protype = protype;
        this.status = status;
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address = address;
        this.productname = productname;
        this.productpic = productpic;
        this.pocketprice = pocketprice;
        this.smbprice = smbprice;
        this.extraprice = extraprice;
        this.buynum = buynum;
        this.realprice = realprice;
    }
}
