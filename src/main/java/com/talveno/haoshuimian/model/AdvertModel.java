/*
 * Carries one advert entry (title, activity id, target link, image link and nested share data) and
 * can be passed through an Android Parcel. writeToParcel and the Parcel constructor form a pair
 * that writes and reads fields in one fixed order. CREATOR is the hook the platform uses to
 * rebuild instances.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;

/**
 * @describe 广告封装对象
 */

public class AdvertModel implements  Parcelable{

    public String title;
    public String activeid;
    public String gourl;
    public String imgurl;
    public DiscoverShareDataModel sharedata;

    public AdvertModel() {
    }

    public AdvertModel(String title, String activeid, String gourl, String imgurl,
                       DiscoverShareDataModel sharedata) {
        this.title = title;
        this.activeid = activeid;
        this.gourl = gourl;
        this.imgurl = imgurl;
        this.sharedata = sharedata;
    }


    /**
     * Writes the four strings first and the share data last. The Parcel constructor reads in
     * exactly this order, so adding or reordering a field here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.activeid);
        dest.writeString(this.gourl);
        dest.writeString(this.imgurl);
        dest.writeParcelable(this.sharedata, flags);
    }

    /**
     * Used by the platform to rebuild an AdvertModel from a Parcel and to allocate typed arrays.
     */
    public static final Creator<AdvertModel> CREATOR = new Creator<AdvertModel>() {
        @Override
        public AdvertModel createFromParcel(Parcel source) {
            return new AdvertModel(source);
        }

        @Override
        public AdvertModel[] newArray(int size) {
            return new AdvertModel[size];
        }
    };

    /**
     * Reads back in write order. The share data is loaded with its own class's loader so the
     * nested Parcelable can be resolved.
     */
    protected AdvertModel(Parcel in) {
        this.title = in.readString();
        this.activeid = in.readString();
        this.gourl = in.readString();
        this.imgurl = in.readString();
        this.sharedata =
                in.readParcelable(DiscoverShareDataModel.class.getClassLoader());
    }

    /**
     * Returns 0 because only strings and a nested Parcelable are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
