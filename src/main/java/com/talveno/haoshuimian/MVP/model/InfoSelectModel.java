/*
 * Pairs a title with an isselect String; the two-argument constructor takes isselect first, then
 * title.
 */
package com.talveno.haoshuimian.MVP.model;

public class InfoSelectModel {

       public String title;
       public  String isselect;


    public InfoSelectModel(String isselect,String title) {
        this.isselect = isselect;
        this.title=title;
    }

    public InfoSelectModel() {
    }
}
