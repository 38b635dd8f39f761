/*
 * Carries the share information for an item and implements Parcelable so it can travel inside
 * other parcelled models such as ActivityListModel. writeToParcel writes the five String fields in
 * declaration order. The Parcel constructor reads them back in that order, and CREATOR lets
 * Android rebuild an instance from a Parcel.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoverShareDataModel implements Parcelable {
    public String sharenum; //分享数量
    public String shareweburl;//分享的weburl
    public String shareimg;//分享的图片
    public String title; //标题
    public String subtitle;//副标题

    public DiscoverShareDataModel() {
    }

    public DiscoverShareDataModel(String sharenum, String shareweburl, String shareimg, String title, String subtitle) {
        this.sharenum = sharenum;
        this.shareweburl = shareweburl;
        this.shareimg = shareimg;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Reads the five strings in the same order writeToParcel writes them. Adding a field means
     * adding it at the same position in both methods.
     */
    protected DiscoverShareDataModel(Parcel in) {
        this.sharenum = in.readString();
        this.shareweburl = in.readString();
        this.shareimg = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sharenum);
        dest.writeString(this.shareweburl);
        dest.writeString(this.shareimg);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
    }

    /**
     * Android finds this public static final field by name, for example when ActivityListModel
     * reads its nested sharedata.
     */
    public static final Creator<DiscoverShareDataModel> CREATOR = new Creator<DiscoverShareDataModel>() {
        @Override
        public DiscoverShareDataModel createFromParcel(Parcel source) {
            return new DiscoverShareDataModel(source);
        }

        @Override
        public DiscoverShareDataModel[] newArray(int size) {
            return new DiscoverShareDataModel[size];
        }
    };
}
