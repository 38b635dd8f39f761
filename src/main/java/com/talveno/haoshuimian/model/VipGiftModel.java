/*
 * Describes one gift package: a picture, a label, a list of VipGiftContent entries, the experience
 * and coins granted, and the package type. Every field except content is a String, so amounts such
 * as favour and pocket must be parsed before any arithmetic. The bustype2 code must likewise be
 * compared as text.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 礼包实体
 */

public class VipGiftModel {

    // 图片
    private String pic;

    // label_name 标签内容
    private String title;

    // 礼包介绍相关
    private List<VipGiftContent> content;

    // 赠送的经验
    private String favour;

    // 赠送的回声币
    private String pocket;

    //礼包类型。0-免费礼包 1-vip礼包 2-年卡礼包
    private String bustype2;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the held list itself, so changes made by callers show up in the model.
     */
    public List<VipGiftContent> getContent() {
        return content;
    }

    public void setContent(List<VipGiftContent> content) {
        this.content = content;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }

    public String getBustype2() {
        return bustype2;
    }

    public void setBustype2(String bustype2) {
        this.bustype2 = bustype2;
    }

    /**
     * Quotes each String field and renders the content list through each entry's own toString.
     */
    @Override
    public String toString() {
        return "VipGiftModel{" +
                "pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", content=" + content +
                ", favour='" + favour + '\'' +
                ", pocket='" + pocket + '\'' +
                ", bustype2='" + bustype2 + '\'' +
                '}';
    }
}
