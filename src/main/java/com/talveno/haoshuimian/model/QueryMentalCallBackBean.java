/*
 * Exposes length, busid and doctorid as public fields with getters; only length has a setter, so
 * the two strings can only be set by assigning the fields directly.
 */
package com.talveno.haoshuimian.model;

public class QueryMentalCallBackBean {

    public int length;
    public String busid;
    public String doctorid;

    public int getLength() {
        return length;
    }

    public String getBusid() {
        return busid;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
