/*
 * Carries an order's appointment id, call period, length, price, address and a favour value, all
 * as strings, across Android components as a Parcelable. An instance can come from the
 * six-argument constructor, from the no-argument constructor plus setters, or from CREATOR reading
 * a Parcel. PhoneOrderBackData nests it through writeParcelable.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneOrderInfo implements Parcelable {

    private String appointid;
    private String calldate;
    private String length;
    private String price;
    private String address;
    private String favour;

    /**
     * The six parameters are all Strings, in the order appointid, calldate, length, price,
     * address, favour, so a swapped pair compiles without error.
     */
    public PhoneOrderInfo(String appointid, String calldate, String length, String price, String address, String favour) {
        this.appointid = appointid;
        this.calldate = calldate;
        this.length = length;
        this.price = price;
        this.address = address;
        this.favour = favour;
    }

    public PhoneOrderInfo() {

    }

    public String getAppointid() {
        return appointid;
    }

    public void setAppointid(String appointid) {
        this.appointid = appointid;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    @Override
    public String toString() {
        return "PhoneOrderInfo{" +
                "appointid='" + appointid + '\'' +
                ", calldate='" + calldate + '\'' +
                ", length='" + length + '\'' +
                ", price='" + price + '\'' +
                ", address='" + address + '\'' +
                ", favour='" + favour + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds no field names, so these six writes and the six reads in the Parcel
        // constructor must list the fields in the same order; a field added in only one place
        // shifts every later value into the wrong field.
        dest.writeString(this.appointid);
        dest.writeString(this.calldate);
        dest.writeString(this.length);
        dest.writeString(this.price);
        dest.writeString(this.address);
        dest.writeString(this.favour);
    }

    /**
     * Each readString takes the next string that was written; for example, the third read fills
     * length because length was the third write. Null strings come back as null.
     */
    protected PhoneOrderInfo(Parcel in) {
        this.appointid = in.readString();
        this.calldate = in.readString();
        this.length = in.readString();
        this.price = in.readString();
        this.address = in.readString();
        this.favour = in.readString();
    }

    /**
     * CREATOR must be a public static field with exactly this name, because readParcelable in
     * PhoneOrderBackData looks it up to rebuild instances.
     */
    public static final Parcelable.Creator<PhoneOrderInfo> CREATOR = new Parcelable.Creator<PhoneOrderInfo>() {
        @Override
        public PhoneOrderInfo createFromParcel(Parcel source) {
            return new PhoneOrderInfo(source);
        }

        @Override
        public PhoneOrderInfo[] newArray(int size) {
            return new PhoneOrderInfo[size];
        }
    };
}
