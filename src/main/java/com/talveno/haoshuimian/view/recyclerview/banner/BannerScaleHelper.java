/*
 * attachToRecyclerView wires up three things: a PagerSnapHelper so each fling settles on one card,
 * a scroll listener that rescales the children on every scroll, and a posted task that, once the
 * list is laid out, scrolls firstItemPos into the middle and then, one post later, applies the
 * first scaling. setFirstItemPos has to be called before that posted task runs to take effect.
 */
package com.talveno.haoshuimian.view.recyclerview.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a BannerRecyclerView page card by card: a scroll always ends with one card centred, and
 * the cards beside it are drawn a little smaller.
 */
public class BannerScaleHelper {

    /**
     * Scale for a card whose centre is one card width or more from the middle of the list.
     */
    private static final float SIDE_SCALE = 0.9f;

    private int firstItemPos;
    private BannerRecyclerView recyclerView;

    /**
     * Card shown in the middle when the helper is attached.
     */
    public void setFirstItemPos(int firstItemPos) {
        this.firstItemPos = firstItemPos;
    }

    public void attachToRecyclerView(final BannerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleChildren();
            }
        });
        // Posted so the list has been laid out and its width and its children's widths are known.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
                    // With no child laid out yet the width counts as 0, so the offset is half the
                    // list width.
                    int childWidth = first == null ? 0 : first.getWidth();
                    // Offsets the wanted card so that it sits in the middle.
                    int offset = (recyclerView.getWidth() - childWidth) / 2;
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(firstItemPos, offset);
                }
                // Posted again because scrollToPositionWithOffset takes effect on the next layout
                // pass; scaling at once would use the old child positions.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        scaleChildren();
                    }
                });
            }
        });
    }

    private void scaleChildren() {
        // Before layout the width is 0 and there is no centre to measure against.
        if (recyclerView == null || recyclerView.getWidth() == 0) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Example: a card 800 px wide whose centre is 400 px from the middle gets fraction 0.5
            // and scale 1 - 0.1 * 0.5 = 0.95. Math.max(1, ...) guards a zero-width child.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            // Only the height is scaled; the card widths stay as laid out.
            child.setScaleY(scale);
        }
    }
}
