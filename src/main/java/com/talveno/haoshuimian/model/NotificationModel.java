/*
 * Carries what is needed to show and later act on one local notification, and implements
 * Parcelable so the object can travel inside an Intent or Bundle. The field-by-field constructor
 * fills everything at once. The Parcel constructor and writeToParcel serialize the five fields in
 * one fixed order that both sides must share.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 本地通知: classType 决定点击后的跳转, josn 为推送的原始内容, requestCode 为通知 id
 */
public class NotificationModel implements Parcelable {
    private String title;
    private String content;
    private String classType;
    private String josn;
    /**
     * This is a primitive, so a default-constructed model has code 0 rather than null.
     */
    private int requestCode;

    public NotificationModel() {
    }

    public NotificationModel(String title, String content, String classType, String josn, int requestCode) {
        this.title = title;
        this.content = content;
        this.classType = classType;
        this.josn = josn;
        this.requestCode = requestCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getJosn() {
        return josn;
    }

    public void setJosn(String josn) {
        this.josn = josn;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later value.
     */
    protected NotificationModel(Parcel in) {
        title = in.readString();
        content = in.readString();
        classType = in.readString();
        josn = in.readString();
        requestCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(classType);
        dest.writeString(josn);
        dest.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
