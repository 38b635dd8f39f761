/*
 * Parcelable response that holds a list of TextData lines and a PaymentData order, so it can be
 * put into an Intent or Bundle and rebuilt on the other side.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talveno.haoshuimian.model.PaymentData;

import java.util.List;

public class SaveAddressResponseModel implements Parcelable {
    public List<TextData> lists;
    public PaymentData order;

    public SaveAddressResponseModel() {
    }

    public SaveAddressResponseModel(List<TextData> lists, PaymentData order) {
        this.lists = lists;
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: the list first, then the order.
        dest.writeTypedList(this.lists);
        dest.writeParcelable(this.order, flags);
    }

    protected SaveAddressResponseModel(Parcel in) {
        // Reads in the same order writeToParcel writes; PaymentData's class loader is passed so
        // readParcelable can find its creator.
        this.lists = in.createTypedArrayList(TextData.CREATOR);
        this.order = in.readParcelable(PaymentData.class.getClassLoader());
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SaveAddressResponseModel> CREATOR = new Parcelable.Creator<SaveAddressResponseModel>() {
        @Override
        public SaveAddressResponseModel createFromParcel(Parcel source) {
            return new SaveAddressResponseModel(source);
        }

        @Override
        public SaveAddressResponseModel[] newArray(int size) {
            return new SaveAddressResponseModel[size];
        }
    };
}
