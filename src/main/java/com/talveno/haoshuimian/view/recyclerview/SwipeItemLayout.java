/*
 * onInterceptTouchEvent records the down point and claims the gesture once the finger has moved
 * left past the touch slop and further than it moved vertically. After that onTouchEvent moves the
 * children by the clamped offset through setOffset, the one place where offset changes and
 * scrollXListener is called. On up or cancel after a drag, OnItemUpListener fires before slideBack
 * animates the offset to 0. The nested OnSwipeItemTouchListener, added to the RecyclerView, resets
 * every row except the touched one.
 */
package com.talveno.haoshuimian.view.recyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List row that can be dragged to the left (the "swipe to take" gesture of the medicine list).
 * While dragging, the row's content follows the finger and scrollXListener gets the offset in
 * pixels (negative to the left). On release OnItemUpListener is told, and the row slides back.
 * setCanScroll(false) turns the gesture off.
 */
public class SwipeItemLayout extends FrameLayout {

    public interface scrollXListener {
        void scrollX(int x);
    }

    public interface OnItemUpListener {
        void onItemUp();
    }

    private final int touchSlop;
    /**
     * Furthest drag to the left, 80 dp in pixels; offsets stay between -maxOffset and 0.
     */
    private final int maxOffset;
    private boolean canScroll = true;
    private scrollXListener scrollXListener;
    private OnItemUpListener onItemUpListener;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Current horizontal shift of the children: 0 at rest, negative while dragged.
     */
    private int offset;
    private ValueAnimator backAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxOffset = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        // Turning the gesture off also stops a running slide-back and puts the content straight
        // back.
        if (!canScroll) {
            reset();
        }
    }

    public void setScrollXListener(scrollXListener listener) {
        this.scrollXListener = listener;
    }

    public void setOnItemUpListener(OnItemUpListener listener) {
        this.onItemUpListener = listener;
    }

    /**
     * Puts the content straight back at offset 0.
     */
    public void reset() {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        // Skips setOffset when already at rest, so the listener gets no extra 0.
        if (offset != 0) {
            setOffset(0);
        }
    }

    private void setOffset(int x) {
        offset = x;
        // Only the drawn position moves; the children keep their layout bounds.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(x);
        }
        if (scrollXListener != null) {
            scrollXListener.scrollX(x);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // dx must be below -touchSlop and larger than the vertical travel, so vertical
                // list scrolls and rightward drags stay with the parent. Returning true sends the
                // rest of the gesture to onTouchEvent.
                if (dx < -touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag() {
        dragging = true;
        // A new drag stops a running slide-back so the animator does not overwrite the finger's
        // offset.
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Stops the RecyclerView or other parent from taking the gesture back as a vertical
            // scroll.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on down is what makes the move and up events of the gesture come
                // here when no child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Covers gestures whose down reached this view directly, where
                // onInterceptTouchEvent never started the drag.
                if (!dragging && dx < -touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag();
                }
                if (dragging) {
                    // Example: with maxOffset 240 px (80 dp at density 3), dx -300 gives -240 and
                    // dx 50 gives 0.
                    setOffset((int) Math.max(-maxOffset, Math.min(0, dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag ends with the callback and slide-back; a plain tap falls through to
                // FrameLayout's handling.
                if (dragging) {
                    dragging = false;
                    if (onItemUpListener != null) {
                        onItemUpListener.onItemUp();
                    }
                    slideBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void slideBack() {
        // Animates from the offset at release to 0 over 200 ms; each frame goes through setOffset,
        // so scrollXListener sees every value.
        backAnimator = ValueAnimator.ofInt(offset, 0);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((int) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }

    /**
     * Put on the RecyclerView: a new touch on one row puts every other dragged row back.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // touched is null when the down lands between rows, and then every row is reset.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    if (child != touched) {
                        resetAll(child);
                    }
                }
            }
            // Never intercepts, so the list and the rows still get the whole gesture.
            return false;
        }

        /**
         * Searches each row's view tree, since the SwipeItemLayout may sit below the row's root
         * view; a branch stops at the first SwipeItemLayout found.
         */
        private void resetAll(View view) {
            if (view instanceof SwipeItemLayout) {
                ((SwipeItemLayout) view).reset();
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    resetAll(group.getChildAt(i));
                }
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
