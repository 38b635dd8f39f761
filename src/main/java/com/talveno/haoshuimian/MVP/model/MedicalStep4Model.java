/*
 * Awaiting-receipt revisit data (status, express, tracking number, recipient, total and TextData
 * rows) that Android can marshal as a Parcelable. writeToParcel writes seven strings and then the
 * TextData list, and the Parcel constructor reads them back in exactly that order. CREATOR is how
 * the system reaches that constructor when unmarshalling.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveno.haoshuimian.MVP.medical.model.TextData;

import java.util.List;

/**
 * Discribe:待收货数据
 * Use:
 */

public class MedicalStep4Model implements Parcelable {
    public String         status;
    public String         express;
    public String         number;
    public String         nickname;
    public String         mobile;
    public String         address;
    public String         total;
    public List<TextData> lists;
    public MedicalStep4Model() {
    }

    public MedicalStep4Model(String status, String express, String number, String nickname, String mobile, String address, String total, List<TextData> lists) {
        this.status = status;
        this.express = express;
        this.number = number;
        this.nickname = nickname;
        this.mobile = mobile;
        this.address = address;
        this.total = total;
        this.lists = lists;
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel, so it must stay
     * public static final.
     */
    public static final Creator<MedicalStep4Model> CREATOR = new Creator<MedicalStep4Model>() {
        @Override
        public MedicalStep4Model createFromParcel(Parcel in) {
            return new MedicalStep4Model(in);
        }

        @Override
        public MedicalStep4Model[] newArray(int size) {
            return new MedicalStep4Model[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor; adding, removing or
     * reordering a field on one side only shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.express);
        dest.writeString(this.number);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.total);
        // writeTypedList needs TextData to be Parcelable; a null list is written as a length of
        // -1.
        dest.writeTypedList(this.lists);
    }

    protected MedicalStep4Model(Parcel in) {
        this.status = in.readString();
        this.express = in.readString();
        this.number = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.total = in.readString();
        // createTypedArrayList builds a new ArrayList through TextData.CREATOR and returns null
        // when a null list was written.
        this.lists = in.createTypedArrayList(TextData.CREATOR);
    }
}
