/*
 * Collects a recipient name, a mobile and the parts of a postal address, all as public strings.
 */
package com.talveno.haoshuimian.model;

public class SendAddressModel {
    public String name;
    public String mobile;
    public String province;
    public String city;
    public String area;
    public String address;
    public String zipcode;//邮政编码
    public String status;//是否是默认  0默认
}
