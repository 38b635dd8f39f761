package com.talveno.haoshuimian.view.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrap-height pager for looping carousels. The adapter holds a copy of the last page in front of
 * the first and a copy of the first page after the last. With boundary looping on, positions are
 * the real ones (0 .. real count - 1) both ways: setCurrentItem takes a real position (a step past
 * the last one lands on the copy of the first), and page listeners are told real positions.
 * Settling on a copy jumps without animation to the real page it copies, so paging never runs out.
 * ViewPager's own key and accessibility paging passes adapter positions to setCurrentItem.
 */
public class LoopWrapViewPager extends MyWrapViewPager {

    private boolean boundaryLooping;
    private boolean boundaryCaching;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private int lastReal = -1;
    private int scrollState = SCROLL_STATE_IDLE;
    /** True while ViewPager's own paging runs, until its setCurrentItem call takes the flag. */
    private boolean ownCall;

    public LoopWrapViewPager(Context context) {
        this(context, null);
    }

    public LoopWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                // the jump from a copy to its real page selects the same real page again
                if (isLooping() && real == lastReal) {
                    return;
                }
                lastReal = real;
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromBoundary();
                }
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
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
    public void setAdapter(PagerAdapter adapter) {
        lastReal = -1;
        super.setAdapter(adapter);
        if (boundaryCaching && adapter != null) {
            setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        }
        if (isLooping() && super.getCurrentItem() == 0) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInnerUnlessOwn(item));
        if (scrollState == SCROLL_STATE_IDLE) {
            jumpFromBoundary();
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // A programmatic step past the end (auto play) lands on the copy first; the jump follows
        // once the scroll settles.
        super.setCurrentItem(toInnerUnlessOwn(item), smoothScroll);
        if (!smoothScroll) {
            jumpFromBoundary();
        }
    }

    /** The real position shown (a copy counts as the page it copies). */
    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        ownCall = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            ownCall = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        ownCall = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            ownCall = false;
        }
    }

    private boolean isLooping() {
        return boundaryLooping && getAdapter() != null && getAdapter().getCount() >= 3;
    }

    private int toInner(int real) {
        if (!isLooping()) {
            return real;
        }
        return Math.max(0, Math.min(real + 1, getAdapter().getCount() - 1));
    }

    /** Listeners told of the change run with the flag cleared, so their calls count as the app's. */
    private int toInnerUnlessOwn(int item) {
        boolean own = ownCall;
        ownCall = false;
        return own ? item : toInner(item);
    }

    private int toReal(int inner) {
        if (!isLooping()) {
            return inner;
        }
        int count = getAdapter().getCount() - 2;
        int real = (inner - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void jumpFromBoundary() {
        if (!isLooping()) {
            return;
        }
        int count = getAdapter().getCount();
        int current = super.getCurrentItem();
        if (current == 0) {
            super.setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            super.setCurrentItem(1, false);
        }
    }
}
