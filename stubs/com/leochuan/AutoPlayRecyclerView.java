// Stand-in for ViewPagerLayoutManager (com.leochuan:viewpagerlayoutmanager): only the members this app calls.
package com.leochuan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that scrolls to the next item every three seconds while attached and not touched. */
public class AutoPlayRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1 && getLayoutManager() instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                smoothScrollToPosition((position + 1) % adapter.getItemCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    /**
     * The attributes are not read here, so the interval stays three seconds and the direction
     * forward. The library takes both from the view's XML attributes.
     */
    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
