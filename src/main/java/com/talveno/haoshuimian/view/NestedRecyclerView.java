/*
 * Makes a RecyclerView take a touch gesture away from its children once the finger has moved
 * vertically farther than the system touch slop since the press. Until then, interception follows
 * RecyclerView's own rules.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述:纵向滑动超过触摸阈值时拦截事件
 */
public class NestedRecyclerView extends RecyclerView {
    private int downY;
    private int downX;
    /**
     * Scaled minimum travel, in pixels, before a move counts as a drag; every constructor reads
     * it.
     */
    private int mTouchSlop;

    public NestedRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) event.getRawY();
                // Only vertical travel is measured. With a slop of 24 px, a press at y 500 moved
                // to 530 is intercepted, while a purely horizontal move never triggers this
                // branch.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
