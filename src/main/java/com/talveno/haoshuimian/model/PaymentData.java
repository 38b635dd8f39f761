/*
 * Carries an order's payment details as seven nullable strings with getters and setters, and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the fields in the same fixed sequence, payType through extra; that sequence is the entire
 * layout, so the two must change together. Amounts and discounts stay text, and nothing here
 * parses or checks them.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单支付信息
 */
public class PaymentData implements Parcelable {
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 	付款总金额
     */
    private String amount;
    /**
     * 	优惠
     */
    private String favour;
    /**
     * buytype1 and buytype2 are two separate strings that keep this relative order in the
     * constructor, toString and the parcel.
     */
    private String buytype1;
    private String buytype2;
    /**
     * 优惠券ID
     */
    private String couponid;

    /**
     * extra is free text to this class; it is written last and read last.
     */
    private String extra;

    public PaymentData() {

    }

    /**
     * Parameters map to fields by position only; since all seven are String, a swapped argument
     * compiles without complaint.
     */
    public PaymentData(String payType, String amount, String favour, String buytype1, String buytype2,
                       String couponid, String extra) {
        this.payType = payType;
        this.amount = amount;
        this.favour = favour;
        this.buytype1 = buytype1;
        this.buytype2 = buytype2;
        this.couponid = couponid;
        this.extra = extra;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

    public String getBuytype1() {
        return buytype1;
    }

    public void setBuytype1(String buytype1) {
        this.buytype1 = buytype1;
    }

    public String getBuytype2() {
        return buytype2;
    }

    public void setBuytype2(String buytype2) {
        this.buytype2 = buytype2;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "PaymentData{" +
                "payType='" + payType + '\'' +
                ", amount='" + amount + '\'' +
                ", favour='" + favour + '\'' +
                ", buytype1='" + buytype1 + '\'' +
                ", buytype2='" + buytype2 + '\'' +
                ", couponid='" + couponid + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Returns zero because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payType);
        dest.writeString(amount);
        dest.writeString(favour);
        dest.writeString(buytype1);
        dest.writeString(buytype2);
        dest.writeString(couponid);
        dest.writeString(extra);
    }

    /**
     * Android looks up CREATOR by name to rebuild instances. It calls the protected Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<PaymentData> CREATOR = new Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };


    /**
     * Must read fields in writeToParcel's order. A mismatch silently shifts values into the wrong
     * fields, for example couponid would land in buytype2.
     */
    protected PaymentData(Parcel in) {
        payType = in.readString();
        amount = in.readString();
        favour = in.readString();
        buytype1 = in.readString();
        buytype2 = in.readString();
        couponid = in.readString();
        extra = in.readString();
    }
}
