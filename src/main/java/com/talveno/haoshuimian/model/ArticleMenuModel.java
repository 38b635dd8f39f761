/*
 * Holds one article menu item: title, name, thumbnail and activity id, all as public strings.
 */
package com.talveno.haoshuimian.model;

public class ArticleMenuModel {
    public String title;            //标题
    public String name;             //名称
    public String thumb;            //图片
    public String active;           //活动id

    public ArticleMenuModel() {
    }

    /**
     * Parameter order mirrors the field order.
     */
    public ArticleMenuModel(String title, String name, String thumb, String active) {
        this.title = title;
        this.name = name;
        this.thumb = thumb;
        this.active = active;
    }
}
