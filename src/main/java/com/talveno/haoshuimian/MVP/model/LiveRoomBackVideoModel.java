/*
 * Carries three Strings, backurl, musicurl and content, and implements Parcelable so an instance
 * can be packed into a Parcel and rebuilt. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and Android rebuilds instances through the CREATOR field.
 */
package com.talveno.haoshuimian.MVP.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoomBackVideoModel implements Parcelable {

    public String backurl;
    public String musicurl;
    public String content;

    public LiveRoomBackVideoModel(String backurl, String musicurl, String content) {
        this.backurl = backurl;
        this.musicurl = musicurl;
        this.content = content;
    }

    public LiveRoomBackVideoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: backurl, musicurl, content. A new field must go in at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.backurl);
        dest.writeString(this.musicurl);
        dest.writeString(this.content);
    }

    /**
     * Reads the three strings back in write order; a field written as null reads back as null.
     */
    protected LiveRoomBackVideoModel(Parcel in) {
        this.backurl = in.readString();
        this.musicurl = in.readString();
        this.content = in.readString();
    }

    /**
     * Looked up by this exact name during unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<LiveRoomBackVideoModel> CREATOR = new Parcelable.Creator<LiveRoomBackVideoModel>() {
        @Override
        public LiveRoomBackVideoModel createFromParcel(Parcel source) {
            return new LiveRoomBackVideoModel(source);
        }

        @Override
        public LiveRoomBackVideoModel[] newArray(int size) {
            return new LiveRoomBackVideoModel[size];
        }
    };
}
