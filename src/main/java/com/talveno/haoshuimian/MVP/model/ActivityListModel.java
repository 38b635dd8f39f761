/*
 * Carries one activity entry, with an optional nested share payload, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the ten String fields and the share
 * model in one fixed order. The Parcel constructor reads them back in that same order, and CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityListModel implements Parcelable {
    public String activeid;
    public String title;
    public String subtitle;
    public String picurl;
    public String imgurl;
    public DiscoverShareDataModel sharedata;
    public String type;
    public String takenum;
    public String status;
    public String sname;
    public String datatype;

    public ActivityListModel() {
    }

    public ActivityListModel(String activeid, String title, String subtitle, String picurl, String imgurl, DiscoverShareDataModel sharedata, String type, String takenum, String status, String sname, String datatype) {
        this.activeid = activeid;
        this.title = title;
        this.subtitle = subtitle;
        this.picurl = picurl;
        this.imgurl = imgurl;
        this.sharedata = sharedata;
        this.type = type;
        this.takenum = takenum;
        this.status = status;
        this.sname = sname;
        this.datatype = datatype;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Inserting or moving one line without the other shifts every later value into the
        // wrong field.
        dest.writeString(this.activeid);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.picurl);
        dest.writeString(this.imgurl);
        // The nested share model is written as a Parcelable, passing flags through. A null
        // sharedata is written as null and reads back as null.
        dest.writeParcelable(this.sharedata, flags);
        dest.writeString(this.type);
        dest.writeString(this.takenum);
        dest.writeString(this.status);
        dest.writeString(this.sname);
        dest.writeString(this.datatype);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel strings carry no names,
     * only positions.
     */
    protected ActivityListModel(Parcel in) {
        this.activeid = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.picurl = in.readString();
        this.imgurl = in.readString();
        // The share model's class loader lets Android find DiscoverShareDataModel's CREATOR when
        // rebuilding the nested object.
        this.sharedata = in.readParcelable(DiscoverShareDataModel.class.getClassLoader());
        this.type = in.readString();
        this.takenum = in.readString();
        this.status = in.readString();
        this.sname = in.readString();
        this.datatype = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances, so it must stay public,
     * static and final.
     */
    public static final Creator<ActivityListModel> CREATOR = new Creator<ActivityListModel>() {
        @Override
        public ActivityListModel createFromParcel(Parcel source) {
            return new ActivityListModel(source);
        }

        @Override
        public ActivityListModel[] newArray(int size) {
            return new ActivityListModel[size];
        }
    };
}
