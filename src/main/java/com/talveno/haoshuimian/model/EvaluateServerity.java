/*
 * Holds a severity label, a color string and comment text, and lets Android pass them between
 * components in a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order: severity, color, comments. A Parcel is read back by position. CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateServerity implements Parcelable {
    private String severity;
    private String color;
    private String comments;

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public String toString() {
        return "EvaluateServerity{" +
                "severity='" + severity + '\'' +
                ", color='" + color + '\'' +
                ", comments='" + comments + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. Reordering only one side
        // would swap values between fields without any error.
        dest.writeString(this.severity);
        dest.writeString(this.color);
        dest.writeString(this.comments);
    }

    public EvaluateServerity() {
    }

    protected EvaluateServerity(Parcel in) {
        this.severity = in.readString();
        this.color = in.readString();
        this.comments = in.readString();
    }

    public static final Creator<EvaluateServerity> CREATOR = new Creator<EvaluateServerity>() {
        @Override
        public EvaluateServerity createFromParcel(Parcel source) {
            return new EvaluateServerity(source);
        }

        @Override
        public EvaluateServerity[] newArray(int size) {
            return new EvaluateServerity[size];
        }
    };
}
