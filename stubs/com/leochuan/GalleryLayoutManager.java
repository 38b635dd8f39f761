// Stand-in for ViewPagerLayoutManager (com.leochuan:viewpagerlayoutmanager): only the members this app calls.
package com.leochuan;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A row (or column) of items that snaps one item into the middle after each scroll. */
public class GalleryLayoutManager extends LinearLayoutManager {

    private int maxVisibleItemCount;

    public GalleryLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    /** At most this many items are laid out beyond the one in the middle (0 = no limit). */
    public void setMaxVisibleItemCount(int count) {
        maxVisibleItemCount = count;
        requestLayout();
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return maxVisibleItemCount > 0 ? 0 : super.getExtraLayoutSpace(state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }
}
