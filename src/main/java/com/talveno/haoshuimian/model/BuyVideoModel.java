/*
 * Wraps a single title string for a video purchase entry.
 */
package com.talveno.haoshuimian.model;

public class BuyVideoModel {
    public String title;

    public BuyVideoModel() {
    }

    public BuyVideoModel(String title) {
        this.title = title;
    }
}
