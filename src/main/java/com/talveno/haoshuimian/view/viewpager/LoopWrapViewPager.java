package com.talveno.haoshuimian.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrap-height pager for looping carousels. The adapter holds a copy of the last page in front of
 * the first and a copy of the first page after the last. With boundary looping on, settling on
 * such a copy jumps without animation to the real page it copies, so paging never runs out.
 */
public class LoopWrapViewPager extends MyWrapViewPager {

    private boolean boundaryLooping;
    private boolean boundaryCaching;

    public LoopWrapViewPager(Context context) {
        this(context, null);
    }

    public LoopWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromBoundary();
                }
            }
        });
    }

    public void setBoundaryLooping(boolean boundaryLooping) {
        this.boundaryLooping = boundaryLooping;
    }

    /**
     * When on, the copy pages and the real pages they copy are all kept alive so the jump does
     * not rebuild them.
     */
    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
        if (boundaryCaching && getAdapter() != null) {
            setOffscreenPageLimit(Math.max(1, getAdapter().getCount()));
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        jumpFromBoundary();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A programmatic step past the end (auto play) lands on the copy first; the jump follows
        // once the scroll settles.
        if (getAdapter() != null && item >= getAdapter().getCount()) {
            item = getAdapter().getCount() - 1;
        }
        super.setCurrentItem(item, smoothScroll);
        if (!smoothScroll) {
            jumpFromBoundary();
        }
    }

    private void jumpFromBoundary() {
        if (!boundaryLooping || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getCount();
        if (count < 3) {
            return;
        }
        int current = getCurrentItem();
        if (current == 0) {
            super.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            super.setCurrentItem(1, false);
        }
    }
}
