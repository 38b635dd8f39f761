/*
 * Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip just produces a new empty instance.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 测评结果中的医生信息
 */
public class EvaluateDoctorInfo implements Parcelable {

    public EvaluateDoctorInfo() {
    }

    protected EvaluateDoctorInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<EvaluateDoctorInfo> CREATOR = new Creator<EvaluateDoctorInfo>() {
        @Override
        public EvaluateDoctorInfo createFromParcel(Parcel in) {
            return new EvaluateDoctorInfo(in);
        }

        @Override
        public EvaluateDoctorInfo[] newArray(int size) {
            return new EvaluateDoctorInfo[size];
        }
    };
}
