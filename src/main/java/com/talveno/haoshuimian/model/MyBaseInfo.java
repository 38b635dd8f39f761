/*
 * Holds a user's basic profile as eleven nullable strings, each behind a getter and setter, and
 * carries it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. Those two sequences are the whole wire layout, so adding, removing or reordering
 * a field means editing both together. toString prints every field, the id card value included.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyBaseInfo implements Parcelable {

    /**
     * Each field stays null until a setter or the Parcel constructor assigns it; writeString and
     * readString carry a null through the parcel as null.
     */
    private String realname;
    private String sex;


    private String birthday;
    private String idcard;
    private String height;
    private String weight;

    private String ismarry;

    private String education;
    private String profession;
    private String hypertension;
    private String necksize;


    /**
     * Leaves every field null; fill it through the setters.
     */
    public MyBaseInfo() {
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsmarry() {
        return ismarry;
    }

    public void setIsmarry(String ismarry) {
        this.ismarry = ismarry;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHypertension() {
        return hypertension;
    }

    public void setHypertension(String hypertension) {
        this.hypertension = hypertension;
    }

    public String getNecksize() {
        return necksize;
    }

    public void setNecksize(String necksize) {
        this.necksize = necksize;
    }

    /**
     * Prints all eleven fields in declaration order, each wrapped in single quotes; a null field
     * shows as the text null inside quotes, e.g. realname='null'.
     */
    @Override
    public String toString() {
        return "MyBaseInfo{" +
                "realname='" + realname + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", idcard='" + idcard + '\'' +
                ", height='" + height + '\'' +
                ", weight='" + weight + '\'' +
                ", ismarry='" + ismarry + '\'' +
                ", education='" + education + '\'' +
                ", profession='" + profession + '\'' +
                ", hypertension='" + hypertension + '\'' +
                ", necksize='" + necksize + '\'' +
                '}';
    }


    /**
     * Zero means the parcel holds no file descriptors, which fits because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Order must match the Parcel constructor
        dest.writeString(realname);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(idcard);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(ismarry);
        dest.writeString(education);
        dest.writeString(profession);
        dest.writeString(hypertension);
        dest.writeString(necksize);

    }


    /**
     * Android looks this field up by name when unparceling. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<MyBaseInfo> CREATOR = new Creator<MyBaseInfo>() {
        @Override
        public MyBaseInfo createFromParcel(Parcel in) {
            return new MyBaseInfo(in);
        }

        @Override
        public MyBaseInfo[] newArray(int size) {
            return new MyBaseInfo[size];
        }
    };


    /**
     * Reads the strings in exactly the sequence writeToParcel wrote them. Any mismatch in count or
     * order silently shifts later values into the wrong fields rather than failing.
     */
    protected MyBaseInfo(Parcel in) {

        realname = in.readString();
        sex = in.readString();
        birthday = in.readString();
        idcard = in.readString();
        height = in.readString();
        weight = in.readString();
        ismarry = in.readString();
        education = in.readString();
        profession = in.readString();
        hypertension = in.readString();
        necksize = in.readString();
    }


}
