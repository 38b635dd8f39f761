/*
 * Groups a list of EvaluateBackResultInfo, a comment and an EvaluateDoctorInfo, and can travel
 * through an Android Parcel. writeToParcel writes the three fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR hands incoming parcels
 * to that constructor.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EvaluateBackResult implements Parcelable{

    private List<EvaluateBackResultInfo> results;
    private String comment;
    private EvaluateDoctorInfo doctor;

    public EvaluateBackResult() {
    }

    public List<EvaluateBackResultInfo> getResults() {
        return results;
    }

    public void setResults(List<EvaluateBackResultInfo> results) {
        this.results = results;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public EvaluateDoctorInfo getDoctor() {
        return doctor;
    }

    public void setDoctor(EvaluateDoctorInfo doctor) {
        this.doctor = doctor;
    }

    @Override
    public String toString() {
        return "EvaluateBackResult{" +
                "results=" + results +
                ", comment='" + comment + '\'' +
                ", doctor=" + doctor +
                '}';
    }

    /**
     * Required by the Parcelable contract; createFromParcel defers to the protected constructor.
     */
    public static final Creator<EvaluateBackResult> CREATOR = new Creator<EvaluateBackResult>() {
        @Override
        public EvaluateBackResult createFromParcel(Parcel in) {
            return new EvaluateBackResult(in);
        }

        @Override
        public EvaluateBackResult[] newArray(int size) {
            return new EvaluateBackResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order results, comment, doctor must match the reads in the Parcel constructor, or
        // later fields will be read from the wrong place in the stream.
        dest.writeTypedList(results);
        dest.writeString(this.comment);
        // Writes the doctor's class name before its data, so a null doctor reads back as null.
        dest.writeParcelable(this.doctor, flags);
    }

    protected EvaluateBackResult(Parcel in) {
        // Rebuilds the list through EvaluateBackResultInfo.CREATOR, the pair to writeTypedList
        // above.
        results = in.createTypedArrayList(EvaluateBackResultInfo.CREATOR);
        this.comment = in.readString();
        this.doctor = in.readParcelable(EvaluateDoctorInfo.class.getClassLoader());
    }
}
