/*
 * Carries a token, a type, overall start and end times and a list of WskxResult entries, and can
 * be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, and the list is written and read through WskxResult's
 * own CREATOR.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WskxServerResult implements Parcelable {

    private String utoken;
    private String type;
    private String totalStartTime;
    private String totalEndTime;
    private List<WskxResult> cardDatas;

    public WskxServerResult(String utoken, String type, String totalStartTime, String totalEndTime, List<WskxResult> cardDatas) {
        this.utoken = utoken;
        this.type = type;
        this.totalStartTime = totalStartTime;
        this.totalEndTime = totalEndTime;
        this.cardDatas = cardDatas;
    }

    public WskxServerResult() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; adding or reordering a field on
     * one side only shifts every later read.
     */
    protected WskxServerResult(Parcel in) {
        utoken = in.readString();
        type = in.readString();
        totalStartTime = in.readString();
        totalEndTime = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        cardDatas = in.createTypedArrayList(WskxResult.CREATOR);
    }

    /**
     * Required static field that the Android framework uses to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<WskxServerResult> CREATOR = new Creator<WskxServerResult>() {
        @Override
        public WskxServerResult createFromParcel(Parcel in) {
            return new WskxServerResult(in);
        }

        @Override
        public WskxServerResult[] newArray(int size) {
            return new WskxServerResult[size];
        }
    };

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalStartTime() {
        return totalStartTime;
    }

    public void setTotalStartTime(String totalStartTime) {
        this.totalStartTime = totalStartTime;
    }

    public String getTotalEndTime() {
        return totalEndTime;
    }

    public void setTotalEndTime(String totalEndTime) {
        this.totalEndTime = totalEndTime;
    }

    public List<WskxResult> getCardDatas() {
        return cardDatas;
    }

    public void setCardDatas(List<WskxResult> cardDatas) {
        this.cardDatas = cardDatas;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(utoken);
        dest.writeString(type);
        dest.writeString(totalStartTime);
        dest.writeString(totalEndTime);
        dest.writeTypedList(cardDatas);
    }

    @Override
    public String toString() {
        return "WskxServerResult{" +
                "utoken='" + utoken + '\'' +
                ", type='" + type + '\'' +
                ", totalStartTime='" + totalStartTime + '\'' +
                ", totalEndTime='" + totalEndTime + '\'' +
                ", cardDatas=" + cardDatas +
                '}';
    }
}
