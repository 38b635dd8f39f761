package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;

import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;

import java.util.List;

/**
 * Replay list of the full-screen live room: the same rows as LivePlayBackAdapter, in white text
 * over the dark player background.
 */
public class LivePlayBackFullAdapter extends LivePlayBackAdapter {

    public LivePlayBackFullAdapter(Context context, List<LivePlayBackModel> models) {
        super(context, models);
    }

    @Override
    protected int getTextColor() {
        return Color.WHITE;
    }
}
