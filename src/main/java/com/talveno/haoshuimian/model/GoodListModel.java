/*
 * Pairs a headpic with an othername as public strings. The empty constructor leaves both null.
 */
package com.talveno.haoshuimian.model;

public class GoodListModel {

    /**
     * headpic : 头像
     * othername : 昵称
     */

    public String headpic;
    public String othername;

    public GoodListModel() {
    }

    public GoodListModel(String headpic, String othername) {
        this.headpic = headpic;
        this.othername = othername;
    }
}
