/*
 * Holds an assessment or common-question category (id, title, thumbnail) and supports Parcel
 * transfer and value equality. The Parcel constructor and writeToParcel handle the three strings
 * in the same order. equals and hashCode let instances be compared, or used as map keys, by
 * content.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @describe 测评列表即常见问题对象
 */
public class CommonProblemTypeModel implements Parcelable {
    /**
     * Package-private fields, so other classes in this package can read and write them directly
     * without the setters.
     */
    String typeid;
    String title;
    String thumb;

    public CommonProblemTypeModel() {
    }

    /**
     * Reads typeid, title and thumb in the order writeToParcel writes them; the two must change
     * together.
     */
    protected CommonProblemTypeModel(Parcel in) {
        typeid = in.readString();
        title = in.readString();
        thumb = in.readString();
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        // Output looks like CommonProblemTypeModel[typeid7, title Sleep, thumb null, ], with each
        // null field printed as null.
        return "CommonProblemTypeModel[typeid" + typeid + ", title " + title + ", thumb " + thumb + ", ]";
    }


    /**
     * Writes typeid, title, thumb in that order to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeid);
        dest.writeString(title);
        dest.writeString(thumb);
    }


    /**
     * Equal only to another CommonProblemTypeModel whose three fields all match. TextUtils.equals
     * treats two nulls as equal, and a null obj fails the instanceof test, giving false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CommonProblemTypeModel) {
            CommonProblemTypeModel model = (CommonProblemTypeModel) obj;
            return TextUtils.equals(this.typeid, model.typeid) && TextUtils.equals(this.title, model.title) && TextUtils.equals(this.thumb, model.thumb);
        }
        return false;
    }

    /**
     * Uses typeid alone, which fits equals because equal objects share typeid. Every instance with
     * a null typeid hashes to 1 and lands in the same bucket.
     */
    @Override
    public int hashCode() {
        return this.typeid != null ? this.typeid.hashCode() : 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<CommonProblemTypeModel> CREATOR = new Parcelable.Creator<CommonProblemTypeModel>() {
        @Override
        public CommonProblemTypeModel createFromParcel(Parcel source) {
            return new CommonProblemTypeModel(source);
        }

        @Override
        public CommonProblemTypeModel[] newArray(int size) {
            return new CommonProblemTypeModel[size];
        }
    };
}
