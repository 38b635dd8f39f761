/*
 * Carries two message strings and makes them Parcelable so Android can pass them between
 * components. The Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MainCheckinInfoModel implements Parcelable {

    public String msga;
    public String msgb;

    public MainCheckinInfoModel() {
    }

    public MainCheckinInfoModel(String msga, String msgb) {
        this.msga = msga;
        this.msgb = msgb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // msga must be written before msgb to match the read order in the Parcel constructor.
        // Swapping either side alone would exchange the two messages.
        dest.writeString(this.msga);
        dest.writeString(this.msgb);
    }

    protected MainCheckinInfoModel(Parcel in) {
        this.msga = in.readString();
        this.msgb = in.readString();
    }

    public static final Creator<MainCheckinInfoModel> CREATOR = new Creator<MainCheckinInfoModel>() {
        @Override
        public MainCheckinInfoModel createFromParcel(Parcel source) {
            return new MainCheckinInfoModel(source);
        }

        @Override
        public MainCheckinInfoModel[] newArray(int size) {
            return new MainCheckinInfoModel[size];
        }
    };
}
