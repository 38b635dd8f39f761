/*
 * Holds a list of MyMatchRecordModel records together with its page and ismore values, both kept
 * as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class MainMatchRecordModel {

    public List<MyMatchRecordModel> lists;
    public String page;
    public String ismore;

    public MainMatchRecordModel(List<MyMatchRecordModel> lists, String page, String ismore) {
        this.lists = lists;
        this.page = page;
        this.ismore = ismore;
    }

    public MainMatchRecordModel() {
    }
}
