/*
 * A ViewPager whose swiping can be switched off. While noScroll is set, both touch methods return
 * false, so drags neither move the pager nor are taken from its children.
 */
package com.talveno.haoshuimian.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollAnimationViewPager extends ViewPager {

    /**
     * Starts locked; call setNoScroll(false) to allow swiping.
     */
    private boolean noScroll = true;

    public NoScrollAnimationViewPager(Context context) {
        super(context);
    }

    public NoScrollAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置ViewPager是否可以滚动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    /**
     * Passes straight to ViewPager; page changes made from code still work while swiping is
     * locked, since only touch handling is disabled.
     */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }
}
