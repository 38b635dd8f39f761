/*
 * Children are kept bottom first: fillStack adds each new card at index 0 so the top card stays
 * the last child, and positionCards sets each child's scale and downward shift from its depth. A
 * swipe flies the top card out, and when that animation ends onTopSwiped removes it, advances
 * currentPosition, fills the stack from the adapter and animates the remaining cards up one level.
 * The DataSetObserver rebuilds all cards on adapter changes, and setAdapter moves that observer
 * from the old adapter to the new one.
 */
package com.talveno.haoshuimian.view.swipecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A stack of cards from a BaseAdapter. The top card is the adapter item at the current position;
 * up to two more lie under it, each scaled (around its centre) by getScaleFactor and shifted down
 * by the view spacing, so their lower edges show under the top card. swipeTopViewToLeft / swipeTopViewToRight fly the top card out, bring the next one up
 * and tell the listener; when no card is left the listener hears onStackEmpty.
 */
public class SwipeStack extends ViewGroup {

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }

    /**
     * Most cards held as children at once.
     */
    private static final int STACK_SIZE = 3;
    private static final float SCALE_FACTOR = 0.9f;
    private static final long ANIMATION_DURATION = 300;

    private BaseAdapter adapter;
    private SwipeStackListener listener;
    /**
     * Adapter position of the top card; the cards under it are the next positions in order.
     */
    private int currentPosition;
    private int viewSpacing;
    /**
     * True while a fly-out runs, so a second swipe call is ignored until it ends.
     */
    private boolean swiping;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change keeps the position and rebuilds every card from it; if the adapter now
            // holds no item at that position, wanted is zero or less and the stack stays empty.
            fillStack(true);
        }

        @Override
        public void onInvalidated() {
            // Invalidation starts over from the first item.
            currentPosition = 0;
            fillStack(true);
        }
    };

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        setClipChildren(false);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer rebuild this stack.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        currentPosition = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillStack(true);
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    /**
     * Vertical distance between stacked cards, in pixels.
     */
    public void setViewSpacing(int viewSpacing) {
        this.viewSpacing = viewSpacing;
        // Applies the new spacing at once, without animation.
        positionCards(false);
    }

    public float getScaleFactor() {
        return SCALE_FACTOR;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The card on top, or null when the stack is empty.
     */
    public View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void swipeTopViewToLeft() {
        swipeTop(false);
    }

    public void swipeTopViewToRight() {
        swipeTop(true);
    }

    /**
     * Rebuilds the visible cards from the current position. Children are kept bottom first, so
     * the top card is drawn last.
     */
    private void fillStack(boolean rebuild) {
        if (rebuild) {
            removeAllViews();
        }
        if (adapter == null) {
            return;
        }
        // Example: 5 items at position 3 gives min(3, 2) = 2 cards; at position 5 it gives 0 and
        // the stack is empty.
        int wanted = Math.min(STACK_SIZE, adapter.getCount() - currentPosition);
        while (getChildCount() < wanted) {
            // Each pass adds the next deeper card under the ones already there. With rebuild
            // false, as after a swipe, the existing cards are kept and only the missing deeper
            // ones are added.
            int position = currentPosition + getChildCount();
            // No view is passed in for reuse, so the adapter builds a new view for each card.
            View card = adapter.getView(position, null, this);
            addView(card, 0);
        }
        positionCards(false);
    }

    private void positionCards(boolean animate) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Depth 0 is the top card, the last child. Example: three cards with 24 px spacing get
            // scales 0.81, 0.9 and 1 and shifts 48, 24 and 0 px from bottom to top.
            int depth = count - 1 - i;
            float scale = (float) Math.pow(SCALE_FACTOR, depth);
            float y = depth * viewSpacing;
            if (animate) {
                // Animated after a swipe, so the cards left over slide up into their new places.
                child.animate().scaleX(scale).scaleY(scale).translationY(y).setDuration(ANIMATION_DURATION).start();
            } else {
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setTranslationY(y);
            }
        }
    }

    private void swipeTop(final boolean toRight) {
        final View top = getTopView();
        if (top == null || swiping) {
            return;
        }
        swiping = true;
        // One and a half widths moves the card fully off the view from its resting place.
        float distance = getWidth() * 1.5f;
        top.animate()
                .translationX(toRight ? distance : -distance)
                .rotation(toRight ? 15 : -15)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the listener, which otherwise stays on the view's animator and
                        // would run again on a later animation.
                        top.animate().setListener(null);
                        onTopSwiped(top, toRight);
                    }
                })
                .start();
    }

    private void onTopSwiped(View top, boolean toRight) {
        swiping = false;
        removeView(top);
        // The listener is given the position of the card that left, read before the increment.
        int swipedPosition = currentPosition;
        currentPosition++;
        fillStack(false);
        positionCards(true);
        if (listener != null) {
            if (toRight) {
                listener.onViewSwipedToRight(swipedPosition);
            } else {
                listener.onViewSwipedToLeft(swipedPosition);
            }
            // onStackEmpty only comes when a listener is set, and after the swipe callback.
            if (getChildCount() == 0) {
                listener.onStackEmpty();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            // Every card is measured to the full padded size; the stacking look comes only from
            // scale and translation. Math.max(0, ...) keeps the size from going negative when
            // padding exceeds the view.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // All cards are laid out on the same spot at the top left of the padding.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
