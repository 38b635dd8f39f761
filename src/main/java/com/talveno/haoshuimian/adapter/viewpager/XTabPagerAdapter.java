package com.talveno.haoshuimian.adapter.viewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with titles, for an XTabLayout set up with the pager: page i shows titles[i] as
 * its tab.
 */
public class XTabPagerAdapter extends MyFragmentAdapter {

    protected final Context context;
    protected final List<String> titles;

    public XTabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.context = context;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
