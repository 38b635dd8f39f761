package com.talveno.haoshuimian.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * Pages of the discover tab (choiceness, topics, activities, mall). Each tab is a title on a
 * background (fr_bg) that the screen marks selected for the current tab.
 */
public class DiscoverTabAdapter extends XTabPagerAdapter {

    public DiscoverTabAdapter(FragmentManager fm, List<Fragment> fragments, Context context, List<String> titles) {
        super(fm, context, fragments, titles);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_discover_tab, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getPageTitle(position));
        return view;
    }
}
