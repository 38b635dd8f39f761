/*
 * Scrolls a row of views built by the adapter in an endless horizontal loop and ignores touch
 * input. createViews lays the items out twice in a row. A ValueAnimator then fires every frame,
 * and its listener turns elapsed wall-clock time into a scroll offset that wraps at the distance
 * between the first item and its copy, so the jump back cannot be seen. setAdapter must come
 * first, because startScrolling and the listener use the views it records; accumulatedPlayTime
 * carries elapsed time across a detach.
 */
package com.talveno.haoshuimian.view.marqueeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.talveno.haoshuimian.R;

public class MarqueeView extends HorizontalScrollView {
    private static final String TAG = "MarqueeView";
    /**
     * Static switch that logs one debug line per animation frame.
     */
    public static boolean log = false;
    private int playNum=-1;//播放循环次数 -1无限次
    private LinearLayout linearLayout;
    /**
     * Left margin before the first item, and right margin after every item, in pixels from the
     * styled attributes; spacing defaults to 20.
     */
    private float offset;
    private float spacing;

    private ValueAnimator valueAnimator;
    /**
     * Wall-clock time of the latest animator start; 0 until the first start.
     */
    private long startTime;
    /**
     * Milliseconds to scroll one view width, so it sets the speed rather than the length of a
     * pass.
     */
    private long timeMillis;
    /**
     * Play time from earlier runs, added to the current run so scrolling resumes where it stopped
     * after a reattach.
     */
    private long accumulatedPlayTime;
    /**
     * Reset by every startScrolling, so the first frame of each run checks the row width again.
     */
    private boolean widthCheckDone;
    private Adapter adapter;
    /**
     * Anchors recorded by createViews: the first item, its copy, the last item of the first set
     * and the last item overall.
     */
    private View firstView;
    private View firstDuplicateView;
    private View lastView;
    private View lastDuplicateView;
    private boolean autoStart;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);

        this.linearLayout = new LinearLayout(context);
        this.linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.addView(this.linearLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        offset = typedArray.getDimension(R.styleable.MarqueeView_offset, 0);
        spacing = typedArray.getDimension(R.styleable.MarqueeView_spacing, 20);
        typedArray.recycle();
    }

    /**
     * The adapter must not be null. Any running animator is dropped and play time is zeroed, so
     * the next start builds a new animator from position zero.
     */
    public void setAdapter(Adapter adapter, boolean autoStart, long timeMillis) {
        this.autoStart = autoStart;
        this.adapter = adapter;
        this.timeMillis = timeMillis;

        this.createViews();

        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
            this.valueAnimator = null;
        }
        this.accumulatedPlayTime = 0;

        if (autoStart) {
            this.startAnimation();
        }
    }

    /**
     * Deferred to the view's message queue rather than run at once; repeated calls are harmless
     * because startScrolling ignores them while the animator is running.
     */
    public void startAnimation() {
        this.post(new Runnable() {
            @Override
            public void run() {
                MarqueeView.this.startScrolling();
            }
        });
    }

    private void startScrolling() {
        // Prevents stacked starts from setAdapter, onAttachedToWindow and repeated startAnimation
        // calls.
        if (this.valueAnimator != null && this.valueAnimator.isStarted()) return;
        // With no items, the anchor views the listener reads were never set.
        if (this.linearLayout.getChildCount() == 0) return;

        this.widthCheckDone = false;

        if (this.valueAnimator == null) {
            // The animated value is never read; the animator only supplies a callback per frame,
            // and the position comes from the clock.
            this.valueAnimator = ValueAnimator.ofFloat(1f);
            // playNum is checked by the update listener against completed content loops; -1
            // plays without end.
            this.valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //在第一次start的时候，获取View的宽度可能为0，所以通过这种方式间接去获取实时的view的width
                    if (!MarqueeView.this.widthCheckDone) {
                        // If one copy of the items is narrower than the view, the scroll range
                        // cannot reach the copy. Padding both last views by the gap keeps the two
                        // copies the same length. Example: width 1000 with the copy at 600 adds
                        // 400 to each.
                        if (MarqueeView.this.firstDuplicateView.getLeft() < MarqueeView.this.getWidth()) {
                            int shortfall = MarqueeView.this.getWidth() - MarqueeView.this.firstDuplicateView.getLeft();
                            MarqueeView.this.addRightMargin(shortfall, MarqueeView.this.lastView, MarqueeView.this.lastDuplicateView);
                        }
                        widthCheckDone = true;
                    }

                    float playTime = (System.currentTimeMillis() - MarqueeView.this.startTime + accumulatedPlayTime);
                    float distance = playTime / MarqueeView.this.timeMillis * MarqueeView.this.getWidth();
                    float maxDistance = MarqueeView.this.firstDuplicateView.getLeft() - MarqueeView.this.firstView.getLeft();
                    // maxDistance is one pass of the item set. Example: width 1000, timeMillis
                    // 5000 and playTime 12000 give a distance of 2400; with the copy 1500 px to
                    // the right, count is 1 and realDistance is 900, which shows the same content
                    // as 2400 would.
                    int count = (int) (distance / maxDistance);
                    float realDistance = distance - count * maxDistance;

                    if (log) {
                        Log.d(TAG, "playTime " + playTime + ", dist " + distance + " width " + getWidth() + ", maxDist " + maxDistance + ", count " + count + ", realDist " + realDistance);
                    }

                    // With playNum 2, scrolling stops on the first frame after the second pass
                    // completes; with 0 it stops on the very first frame.
                    if (MarqueeView.this.playNum >= 0 && count >= MarqueeView.this.playNum) {
                        animation.cancel();
                        return;
                    }

                    MarqueeView.this.smoothScrollTo((int) realDistance, 0);
                }
            });
        }
        // Marks only this run's start; earlier runs are counted in accumulatedPlayTime.
        this.startTime = System.currentTimeMillis();
        this.valueAnimator.start();
    }


    /**
     * Adds to each view's existing right margin instead of replacing it; every view must carry
     * MarginLayoutParams, as the LinearLayout children here do.
     */
    private void addRightMargin(int margin, View... views) {
        for (View v : views) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) v.getLayoutParams();
            layoutParams.rightMargin += margin;
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adds every item twice. Example: 3 items give 6 views for positions 0,1,2,0,1,2, with the
     * copy at index 3, lastView at 2 and lastDuplicateView at 5. With 0 items nothing is added.
     */
    private void createViews() {
        this.linearLayout.removeAllViews();
        int itemCount = this.adapter.getItemCount();
        int duplicateMarks = itemCount * 2;
        for (int i = 0; i < duplicateMarks; i++) {
            View view = this.adapter.createView(this, i % itemCount);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            if (i == 0) {
                this.firstView = view;//item view
                layoutParams.leftMargin = (int) this.offset;//左边间距
            }
            if (i == itemCount) {
                this.firstDuplicateView = view;//重复的第一个item view
            }
            if (i == itemCount - 1) {
                this.lastView = view;//最后一个
            }
            if (i == duplicateMarks - 1) {
                this.lastDuplicateView = view;//重复后的最后一个
            }
            // Every view, including the last, ends with the spacing gap, so the copy starts one
            // gap after lastView.
            layoutParams.rightMargin = (int) this.spacing;
            this.linearLayout.addView(view, layoutParams);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "attach to window");
        // Restarts on reattach only when autoStart was set; play time from before the detach is
        // kept.
        if (this.autoStart) {
            this.startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "view detached from window...");
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
            // Skipped before any start, so time measured from 0 is not added.
            if (this.startTime != 0) {
                this.accumulatedPlayTime += (System.currentTimeMillis() - this.startTime);
            }
        }
    }

    /**
     * 设置循环播放次数 -1表示无限次
     */
    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    /**
     * Both touch methods return false, so the view neither scrolls by dragging nor takes touches
     * away from its children.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Supplies the marquee items. createView is called twice per position on every setAdapter, so
     * it must return a new view on each call.
     */
    public abstract static class Adapter {


        public abstract View createView(ViewGroup parent, int position);

        public abstract int getItemCount();
    }
}
