/*
 * Describes a medicine being added: brand id and name, a list of time strings, a status and a list
 * of MedicineSettingInfoModel details, and can be marshalled as a Parcelable. Fields are written
 * as two strings, a string list, a string and a generic list, and the Parcel constructor reads
 * them back in that order.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Discribe:
 * Use:添加新药品具体数据
 */

public class MedicineSettingModel implements Parcelable {
    public String brandid;
    public String brandname;
    public List<String> time;
    public String status;
    public List<MedicineSettingInfoModel> info;

    public MedicineSettingModel() {
    }

    /**
     * info is not a parameter, so it stays null here until assigned.
     */
    public MedicineSettingModel(String brandid, String brandname, List<String> time, String status) {
        this.brandid = brandid;
        this.brandname = brandname;
        this.time = time;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandid);
        dest.writeString(this.brandname);
        dest.writeStringList(this.time);
        dest.writeString(this.status);
        // writeList stores each element with its type information, so the entries can be rebuilt
        // on read.
        dest.writeList(this.info);
    }

    protected MedicineSettingModel(Parcel in) {
        this.brandid = in.readString();
        this.brandname = in.readString();
        this.time = in.createStringArrayList();
        this.status = in.readString();
        // readList appends into an existing list, so info must be created first; a null list
        // written earlier comes back as an empty list.
        this.info = new ArrayList<>();
        // The MedicineSettingInfoModel class loader lets the Parcel resolve that class while
        // unmarshalling the entries.
        in.readList(this.info, MedicineSettingInfoModel.class.getClassLoader());
    }

    public static final Creator<MedicineSettingModel> CREATOR = new Creator<MedicineSettingModel>() {
        @Override
        public MedicineSettingModel createFromParcel(Parcel source) {
            return new MedicineSettingModel(source);
        }

        @Override
        public MedicineSettingModel[] newArray(int size) {
            return new MedicineSettingModel[size];
        }
    };
}
