package com.talveno.haoshuimian.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Scroller that makes a ViewPager's page change slower: each scroll lasts durationFactor times
 * as long as ViewPager would make it. initViewPagerScroll puts it into the pager.
 */
public class SlowDownViewPagerScroller extends Scroller {

    private final float durationFactor;
    private final int pageWidth;

    /**
     * pageWidth (the display width) is the distance of one page; a scroll over it lasts about
     * 600 ms times the factor.
     */
    public SlowDownViewPagerScroller(Context context, float durationFactor, int pageWidth) {
        super(context, new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        });
        this.durationFactor = durationFactor;
        this.pageWidth = pageWidth;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        int base = pageWidth > 0 ? (int) (600f * Math.abs(dx) / pageWidth) : duration;
        super.startScroll(startX, startY, dx, dy, (int) (Math.max(duration, base) * durationFactor));
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, 250);
    }

    /**
     * Replaces the pager's own scroller with this one.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller; pages still change, at the normal speed.
            e.printStackTrace();
        }
    }
}
