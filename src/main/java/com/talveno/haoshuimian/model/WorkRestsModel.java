/*
 * Pairs a date String with a data String, both public and stored unchecked.
 */
package com.talveno.haoshuimian.model;

public class WorkRestsModel {
    public String date;
    public String data;

    public WorkRestsModel(String date, String data) {
        this.date = date;
        this.data = data;
    }

    public WorkRestsModel() {
    }
}
