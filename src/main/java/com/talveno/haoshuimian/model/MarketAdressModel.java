/*
 * Serializable address bean with a recipient, a phone number, three region levels and a street
 * address. It can be passed as a Serializable extra. Every field is public and also has a getter
 * and setter, and all are strings.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

/**
 * 收货地址; status 为 "1" 时是默认地址
 */
public class MarketAdressModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized addresses readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The fields are public, so code can write them directly and bypass the setters; nothing
     * validates any value.
     */
    public String addressid;
    public String name;
    public String mobile;
    /**
     * Each region level has two fields, a value and a matching name string, and they are set
     * separately. Nothing here keeps a value and its name in step when one of them changes.
     */
    public String province;
    public String provincename;
    public String city;
    public String cityname;
    public String area;
    public String areaname;
    public String address;
    /**
     * status is free text, and no method in this class interprets it.
     */
    public String status;

    public MarketAdressModel() {
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
