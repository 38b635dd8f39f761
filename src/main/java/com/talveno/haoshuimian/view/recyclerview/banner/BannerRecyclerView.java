/*
 * One scroll listener, added in the constructor, acts only when scrolling comes to rest: it asks
 * getCenterPosition for the card nearest the horizontal centre and, if that differs from the last
 * reported position, stores it and tells every registered listener. currentPosition starts as
 * NO_POSITION, so the first settled scroll that finds a card always reports.
 */
package com.talveno.haoshuimian.view.recyclerview.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal card banner. When a scroll settles, the listeners get the position of the card now
 * in the middle.
 */
public class BannerRecyclerView extends RecyclerView {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private int currentPosition = NO_POSITION;

    public BannerRecyclerView(Context context) {
        this(context, null);
    }

    public BannerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    int position = getCenterPosition();
                    if (position != NO_POSITION && position != currentPosition) {
                        currentPosition = position;
                        // Loops over a copy, so a listener may add or clear listeners during its
                        // callback without a ConcurrentModificationException.
                        for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
                            listener.onPageSelected(position);
                        }
                    }
                }
            }
        });
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void clearOnPageChangeListeners() {
        pageChangeListeners.clear();
    }

    /**
     * Adapter position of the child whose centre is closest to this view's centre.
     */
    public int getCenterPosition() {
        // Only a LinearLayoutManager is handled, and with no children there is no card to choose.
        if (!(getLayoutManager() instanceof LinearLayoutManager) || getChildCount() == 0) {
            return NO_POSITION;
        }
        int center = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            // Example: width 1000 gives centre 500; children spanning 100 to 800 and 820 to 1520
            // have centres 450 and 1170, distances 50 and 670, so the first wins. On a tie the
            // earlier child is kept, since the test is strict.
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }
}
