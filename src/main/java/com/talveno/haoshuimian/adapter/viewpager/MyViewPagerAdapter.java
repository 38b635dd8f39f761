/*
 * Adapts a list of ready-made views to a ViewPager. Each page's key object is the view itself, so
 * adding, matching and removing a page all act on the same list entry, which stays in the list
 * after removal for reuse.
 */
package com.talveno.haoshuimian.adapter.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager that are plain views, one per list entry.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    protected final Context context;
    protected final List<View> views;

    public MyViewPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the view itself as its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view may have only one parent, and addView would throw if the view were still attached
        // elsewhere, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
