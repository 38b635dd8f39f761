/*
 * Holds a titled guide made of named items, each with an ordered list of step strings, and can
 * travel either as a Parcelable or through Java serialization. The outer writeToParcel writes the
 * title and then the items as a typed list. The outer Parcel constructor reads them back through
 * Item.CREATOR, which in turn reads each item's name and steps.
 */
package com.talveno.haoshuimian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class RelaxMusicGuidance implements Parcelable, Serializable {


    public String title;
    public List<Item> content;


    /**
     * Item is static, so it holds no reference to an enclosing instance; CREATOR can therefore
     * build it on its own, and it serializes without the outer object.
     */
    public static class Item implements Parcelable, Serializable {
        public String name;
        public List<String> steps;


        public Item() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // writeStringList keeps the steps in order; a null list is written as -1, and
            // createStringArrayList below returns null for it.
            dest.writeStringList(this.steps);
        }

        protected Item(Parcel in) {
            this.name = in.readString();
            this.steps = in.createStringArrayList();
        }

        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    public RelaxMusicGuidance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.content);
    }

    protected RelaxMusicGuidance(Parcel in) {
        this.title = in.readString();
        // Item.CREATOR here must match the writeTypedList above; content comes back null if it was
        // null when written.
        this.content = in.createTypedArrayList(Item.CREATOR);
    }

    public static final Parcelable.Creator<RelaxMusicGuidance> CREATOR = new Parcelable.Creator<RelaxMusicGuidance>() {
        @Override
        public RelaxMusicGuidance createFromParcel(Parcel source) {
            return new RelaxMusicGuidance(source);
        }

        @Override
        public RelaxMusicGuidance[] newArray(int size) {
            return new RelaxMusicGuidance[size];
        }
    };
}
