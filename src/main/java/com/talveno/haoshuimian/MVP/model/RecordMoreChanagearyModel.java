/*
 * Plain holder for a type and a mark string; the empty constructor leaves both null.
 */
package com.talveno.haoshuimian.MVP.model;

public class RecordMoreChanagearyModel {
    public String type;
    public String mark;

    public RecordMoreChanagearyModel() {
    }

    public RecordMoreChanagearyModel(String type, String mark) {
        this.type = type;
        this.mark = mark;
    }
}
