/*
 * Holds one activity's title, content, id and the DiscoverShareDataModel carrying its share data,
 * behind plain getters and setters. Because the class implements Serializable, standard Java
 * serialization also writes the sharedata object. Writing a VipActiveModel therefore fails with
 * NotSerializableException if that object's class cannot be serialized.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;

import java.io.Serializable;

/**
 * 活动专用实体
 */
public class VipActiveModel implements Serializable {

    private String title;

    private String content;

    private String activeid;

    private DiscoverShareDataModel sharedata;

    public VipActiveModel() {
    }

    /**
     * Arguments follow the field order; sharedata is kept by reference, not copied.
     */
    public VipActiveModel(String title, String content, String activeid, DiscoverShareDataModel sharedata) {
        this.title = title;
        this.content = content;
        this.activeid = activeid;
        this.sharedata = sharedata;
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

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    /**
     * Returns the held share object itself, so changes made through it show up in this model.
     */
    public DiscoverShareDataModel getSharedata() {
        return sharedata;
    }

    public void setSharedata(DiscoverShareDataModel sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * Quotes the three String fields and renders sharedata through its own toString.
     */
    @Override
    public String toString() {
        return "VipActiveModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", activeid='" + activeid + '\'' +
                ", sharedata=" + sharedata +
                '}';
    }
}
