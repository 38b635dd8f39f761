/*
 * Holds title, goods, url and coin strings; the three-argument constructor leaves coin null.
 */
package com.talveno.haoshuimian.MVP.model;

public class TaskCalendarModel {
    public String title;
    public String goods;
    public String url;
    public String coin;

    public TaskCalendarModel() {
    }

    public TaskCalendarModel(String title, String goods, String url) {
        this.title = title;
        this.goods = goods;
        this.url = url;
    }
}
