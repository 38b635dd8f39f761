/*
 * Converts a Parcelable to raw bytes and back, so it can travel as a byte[] extra and be rebuilt
 * with its Creator only where its class is known. Each call takes a pooled Parcel and recycles it
 * in finally, whether or not writing or reading throws.
 */
package com.talveno.haoshuimian.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable 与字节数组互转 (PendingIntent 的 extra 里放自定义 Parcelable 时, 接收方可能无法反序列化, 所以传字节)
 */
public class ParcelableUtil {

    public static byte[] marshall(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            // The bytes are copied out before the finally block recycles the Parcel.
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static <T> T unMarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound or
            // createFromParcel would read nothing.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
