/*
 * Bundles an order's info, a raw order string, user info and a symptom list so they can pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order, orderinfo, orderdata, userinfo, symptom, because a Parcel is read back by
 * position. CREATOR is what the framework uses to rebuild the object.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhoneOrderBackData implements Parcelable {

    private PhoneOrderInfo orderinfo;
    private String orderdata;
    private PhoneUserInfo userinfo;
    private List<MedicalSymptom> symptom;

    public PhoneOrderBackData(PhoneOrderInfo orderinfo, String orderdata, PhoneUserInfo userinfo, List<MedicalSymptom> symptom) {
        this.orderinfo = orderinfo;
        this.orderdata = orderdata;
        this.userinfo = userinfo;
        this.symptom = symptom;
    }

    public PhoneOrderBackData() {

    }

    public PhoneOrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(PhoneOrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public String getOrderdata() {
        return orderdata;
    }

    public void setOrderdata(String orderdata) {
        this.orderdata = orderdata;
    }

    public PhoneUserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(PhoneUserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public List<MedicalSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<MedicalSymptom> symptom) {
        this.symptom = symptom;
    }

    @Override
    public String toString() {
        return "PhoneOrderBackData{" +
                "orderinfo=" + orderinfo +
                ", orderdata='" + orderdata + '\'' +
                ", userinfo=" + userinfo +
                ", symptom=" + symptom +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with the data, which is why the reader below
        // passes a class loader to find PhoneOrderInfo again.
        dest.writeParcelable(this.orderinfo, flags);
        dest.writeString(this.orderdata);
        dest.writeParcelable(this.userinfo, flags);
        // writeTypedList writes a count and then each element without class names, so the reader
        // must supply MedicalSymptom.CREATOR; a null list is written as a count of -1.
        dest.writeTypedList(this.symptom);
    }

    protected PhoneOrderBackData(Parcel in) {
        this.orderinfo = in.readParcelable(PhoneOrderInfo.class.getClassLoader());
        this.orderdata = in.readString();
        this.userinfo = in.readParcelable(PhoneUserInfo.class.getClassLoader());
        // createTypedArrayList returns null when it reads the -1 count, so symptom comes back null
        // if it was null when written.
        this.symptom = in.createTypedArrayList(MedicalSymptom.CREATOR);
    }

    public static final Parcelable.Creator<PhoneOrderBackData> CREATOR = new Parcelable.Creator<PhoneOrderBackData>() {
        @Override
        public PhoneOrderBackData createFromParcel(Parcel source) {
            return new PhoneOrderBackData(source);
        }

        @Override
        public PhoneOrderBackData[] newArray(int size) {
            return new PhoneOrderBackData[size];
        }
    };
}
