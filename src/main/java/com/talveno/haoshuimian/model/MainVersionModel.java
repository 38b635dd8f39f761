/*
 * Holds a version code, a list of content lines and a url, and can travel through a Parcel. Fields
 * are written and read in the order code, content, url. The list is handled by writeStringList and
 * createStringArrayList.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class MainVersionModel implements Parcelable {
    public String code;
    public List<String> content;
    public String url;

    public MainVersionModel() {
    }

    public MainVersionModel(String code, List<String> content, String url) {
        this.code = code;
        this.content = content;
        this.url = url;
    }

    /**
     * Joins the content lines with newline separators for display. For example, a list of "a" and
     * "b" becomes "a", a newline, then "b". An empty list gives an empty string.
     */
    public String getContentString() {
        return TextUtils.join("\n", content);
    }

    protected MainVersionModel(Parcel in) {
        this.code = in.readString();
        // createStringArrayList builds a new ArrayList, so after unparceling, content is an
        // ArrayList whatever list type was originally written.
        this.content = in.createStringArrayList();
        this.url = in.readString();
    }

    public static final Creator<MainVersionModel> CREATOR = new Creator<MainVersionModel>() {
        @Override
        public MainVersionModel createFromParcel(Parcel source) {
            return new MainVersionModel(source);
        }

        @Override
        public MainVersionModel[] newArray(int size) {
            return new MainVersionModel[size];
        }
    };

    @Override
    public String toString() {
        return "MainVersionModel{" +
                "code='" + code + '\'' +
                ", content=" + content +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeStringList(this.content);
        dest.writeString(this.url);
    }
}
