/*
 * One parcelable line of title, content and money text, used as an item line in orders,
 * prescriptions and the address response. It also carries a paid flag string and a boolean stored
 * in a single byte.
 */
package com.talveno.haoshuimian.MVP.medical.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextData implements Parcelable {

    // {"title":"","content":"","money":"0.00","ispay":"0","laterInsert":false}

    public String title;
    public String content;
    public String money;
    /**
     * 0未支付，  1已支付
     */
    public String ispay;

    /**
     * 标记是否是新添加的
     */
    public boolean laterInsert;

    /**
     * This form leaves ispay null and laterInsert false.
     */
    public TextData(String title, String content, String money) {
        this.title = title;
        this.content = content;
        this.money = money;
    }

    public TextData() {
    }

    public TextData(String title, String content, String money, String ispay, boolean laterInsert) {
        this.title = title;
        this.content = content;
        this.money = money;
        this.ispay = ispay;
        this.laterInsert = laterInsert;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back exactly, so
        // adding a field means changing both.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.money);
        dest.writeString(this.ispay);
        // The flag is stored as the byte 1 for true and 0 for false.
        dest.writeByte(this.laterInsert ? (byte) 1 : (byte) 0);
    }

    protected TextData(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.money = in.readString();
        this.ispay = in.readString();
        // Any non-zero byte reads back as true.
        this.laterInsert = in.readByte() != 0;
    }

    /**
     * SaveAddressResponseModel passes this CREATOR to createTypedArrayList to rebuild each line.
     */
    public static final Creator<TextData> CREATOR = new Creator<TextData>() {
        @Override
        public TextData createFromParcel(Parcel source) {
            return new TextData(source);
        }

        @Override
        public TextData[] newArray(int size) {
            return new TextData[size];
        }
    };
}
