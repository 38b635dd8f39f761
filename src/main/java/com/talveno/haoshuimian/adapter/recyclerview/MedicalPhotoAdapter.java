package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Thumbnails of one medical record in the record book list, in a horizontal row.
 */
public class MedicalPhotoAdapter extends PhoneAppointPhotoAdapter {

    public MedicalPhotoAdapter(Context context, List<String> thumbs) {
        super(context, thumbs);
    }
}
