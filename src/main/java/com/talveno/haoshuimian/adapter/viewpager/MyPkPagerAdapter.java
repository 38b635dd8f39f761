package com.talveno.haoshuimian.adapter.viewpager;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Cards of the PK (two-choice match) carousel. When looping (isLoop), the list passed in already
 * holds a copy of the last card first and of the first card last, for LoopWrapViewPager's
 * boundary jump; the adapter shows the list as it is either way.
 */
public class MyPkPagerAdapter extends MyViewPagerAdapter {

    public MyPkPagerAdapter(Context context, List<View> views, boolean isLoop) {
        super(context, views);
    }
}
