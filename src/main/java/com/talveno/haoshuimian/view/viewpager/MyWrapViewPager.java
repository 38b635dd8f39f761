/*
 * Sizes a ViewPager whose height, when the parent doesn't fix it, matches its tallest attached
 * page plus vertical padding, so it can wrap its content inside a scroll view.
 */
package com.talveno.haoshuimian.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can sit in a scroll view with wrap_content height: it is as tall as its tallest
 * page.
 */
public class MyWrapViewPager extends ViewPager {

    public MyWrapViewPager(Context context) {
        super(context);
    }

    public MyWrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only wrap_content or unspecified heights are recomputed; each child is measured with no
        // height limit, and only pages the pager has already created count.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // EXACTLY makes ViewPager lay pages out at this height; with no children it is just
            // the padding.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
