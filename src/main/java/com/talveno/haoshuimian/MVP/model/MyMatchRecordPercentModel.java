/*
 * One side of a match record, with percent, title, num and status kept as strings and held in
 * MyMatchRecordModel's left and right fields.
 */
package com.talveno.haoshuimian.MVP.model;

public class MyMatchRecordPercentModel {
    public String percent;
    public String title;
    public String num;
    public String status;

    public MyMatchRecordPercentModel(){

    }

    public MyMatchRecordPercentModel(String percent, String title, String num, String status) {
        this.percent = percent;
        this.title = title;
        this.num = num;
        this.status = status;
    }
}
