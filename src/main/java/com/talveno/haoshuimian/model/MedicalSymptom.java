/*
 * Parcelable symptom with a name and a status string. It can travel in Intents or Bundles, and
 * writeToParcel and the Parcel constructor keep both fields through a round trip.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 症状; status 为 "current" 时表示已选
 */
public class MedicalSymptom implements Parcelable {
    private String name;
    private String status;

    public MedicalSymptom() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads name and then status, the same order writeToParcel writes them; changing one order
     * without the other would swap the two values.
     */
    protected MedicalSymptom(Parcel in) {
        name = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(status);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<MedicalSymptom> CREATOR = new Creator<MedicalSymptom>() {
        @Override
        public MedicalSymptom createFromParcel(Parcel in) {
            return new MedicalSymptom(in);
        }

        @Override
        public MedicalSymptom[] newArray(int size) {
            return new MedicalSymptom[size];
        }
    };
}
