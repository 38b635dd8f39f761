/*
 * Carries percent, tips and comments strings between Android components as a Parcelable, with
 * CREATOR rebuilding it through the Parcel constructor.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveCbtiQuestionResult implements Parcelable {
    public String percent;
    public String tips;
    public String comments;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order percent, tips, comments must match the three reads in the Parcel constructor,
        // because the values are read back by position; percent travels as text, not as a number.
        dest.writeString(this.percent);
        dest.writeString(this.tips);
        dest.writeString(this.comments);
    }

    public SaveCbtiQuestionResult() {
    }

    protected SaveCbtiQuestionResult(Parcel in) {
        this.percent = in.readString();
        this.tips = in.readString();
        this.comments = in.readString();
    }

    public static final Creator<SaveCbtiQuestionResult> CREATOR = new Creator<SaveCbtiQuestionResult>() {
        @Override
        public SaveCbtiQuestionResult createFromParcel(Parcel source) {
            return new SaveCbtiQuestionResult(source);
        }

        @Override
        public SaveCbtiQuestionResult[] newArray(int size) {
            return new SaveCbtiQuestionResult[size];
        }
    };
}
