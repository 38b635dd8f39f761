/*
 * Describes one purchasable package with a title, content, amount and bustype2 string, a groom
 * flag and a local selected flag. The selected boolean starts false and only setSelected changes
 * it. A list showing packages must therefore clear the other entries itself when one is picked.
 */
package com.talveno.haoshuimian.model;

/**
 * 购买套餐; groom 为 "Y" 时推荐
 */
public class VipModel {
    private String title;
    private String content;
    private String amount;
    private String bustype2;
    private String groom;
    private boolean selected;

    public VipModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBustype2() {
        return bustype2;
    }

    public void setBustype2(String bustype2) {
        this.bustype2 = bustype2;
    }

    public String getGroom() {
        return groom;
    }

    public void setGroom(String groom) {
        this.groom = groom;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
