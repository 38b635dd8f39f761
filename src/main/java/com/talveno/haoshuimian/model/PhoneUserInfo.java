/*
 * Carries the patient's name, sex and age for a phone consultation, and implements Parcelable so
 * it can be passed in Intents or Bundles. All three values are strings, so age is not
 * range-checked here.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电话问诊的就诊人
 */
public class PhoneUserInfo implements Parcelable {
    private String name;
    private String sex;
    private String age;

    public PhoneUserInfo() {
    }

    public PhoneUserInfo(String name, String sex, String age) {
        this.name = name;
        this.sex = sex;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Reads name, sex and age in the same order writeToParcel writes them, so the two lists must
     * change together.
     */
    protected PhoneUserInfo(Parcel in) {
        name = in.readString();
        sex = in.readString();
        age = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(age);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field under exactly this name to recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<PhoneUserInfo> CREATOR = new Creator<PhoneUserInfo>() {
        @Override
        public PhoneUserInfo createFromParcel(Parcel in) {
            return new PhoneUserInfo(in);
        }

        @Override
        public PhoneUserInfo[] newArray(int size) {
            return new PhoneUserInfo[size];
        }
    };
}
