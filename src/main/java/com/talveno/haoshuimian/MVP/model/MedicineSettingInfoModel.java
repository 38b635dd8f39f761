/*
 * One medicine setting entry of title, param and value strings, made Parcelable so it can be
 * stored in MedicineSettingModel's info list. writeToParcel and the Parcel constructor handle the
 * three strings in the same order, and CREATOR links unmarshalling to that constructor.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicineSettingInfoModel implements Parcelable {
    public String title;
    public String param;
    public String value;

    public MedicineSettingInfoModel() {
    }

    public MedicineSettingInfoModel(String title, String param, String value) {
        this.title = title;
        this.param = param;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor below; reordering one side swaps the values on
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.param);
        dest.writeString(this.value);
    }

    protected MedicineSettingInfoModel(Parcel in) {
        this.title = in.readString();
        this.param = in.readString();
        this.value = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding instances, so it must remain public static
     * final.
     */
    public static final Parcelable.Creator<MedicineSettingInfoModel> CREATOR = new Parcelable.Creator<MedicineSettingInfoModel>() {
        @Override
        public MedicineSettingInfoModel createFromParcel(Parcel source) {
            return new MedicineSettingInfoModel(source);
        }

        @Override
        public MedicineSettingInfoModel[] newArray(int size) {
            return new MedicineSettingInfoModel[size];
        }
    };
}
