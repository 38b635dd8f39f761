/*
 * onInterceptTouchEvent records the down point and, on later moves, declines to intercept once
 * horizontal travel passes the touch slop and is larger than vertical travel; in every other case
 * ScrollView's own interception decides.
 */
package com.talveno.haoshuimian.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Vertical scroll view that leaves mostly horizontal drags to its children (banners, pagers,
 * horizontal lists) and only takes vertical ones.
 */
public class MyScrollview extends ScrollView {

    private final int touchSlop;
    private float downX;
    private float downY;

    public MyScrollview(Context context) {
        this(context, null);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Returning false keeps the gesture with the child. Example with a slop of 24: dx
                // 40 and dy 10 stays with a horizontal list, while dx 10 and dy 40 goes on to
                // ScrollView.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
