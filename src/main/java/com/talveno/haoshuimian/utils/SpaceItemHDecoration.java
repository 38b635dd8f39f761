/*
 * Adds a fixed left gap before every item of a horizontal RecyclerView except the first.
 */
package com.talveno.haoshuimian.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的条目间距: 第一个条目之外, 每个条目左边留出 space
 */
public class SpaceItemHDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemHDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With three items and a space of 10, the left offsets are 0, 10 and 10. An item without
        // an adapter position (-1) gets no gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
