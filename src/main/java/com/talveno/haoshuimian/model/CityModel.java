/*
 * A city id and name as two public strings, with only the default constructor.
 */
package com.talveno.haoshuimian.model;

public class CityModel {
    public String cityid;    //省市id
    public String cityname;  //市名
}
