/*
 * Pairs a region id with its display name as two public strings; the empty constructor leaves both
 * null.
 */
package com.talveno.haoshuimian.model;

/**
 * 地区信息
 */

public class AreaModel {
    public String areaid;       //地区id
    public String areaname;     //地区名称

    public AreaModel() {
    }

    public AreaModel(String areaid, String areaname) {
        this.areaid = areaid;
        this.areaname = areaname;
    }

}
