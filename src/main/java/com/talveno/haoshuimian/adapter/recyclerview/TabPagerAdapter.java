/*
 * Supplies the pages and tab headers of a segmented chart screen from three parallel lists:
 * fragments, titles and menu models, all indexed by tab position. The page count comes from the
 * fragment list alone. The title and menu lists therefore need at least as many entries, or
 * getPageTitle and getTabView fail on the higher positions. getTabView builds a custom header
 * view, styled as selected only for position 0.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.SleepChartMenuModel;

import java.util.List;

/**
 * 分段显示--表格界面显示适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private List<SleepChartMenuModel> menuModels;


    public TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList, List<String> titleList, List<SleepChartMenuModel> menuModels) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
        this.menuModels = menuModels;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return CommentUtil.isEmpty(fragmentList) ? 0 : fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }


    public View getTabView(int position) {
        System.out.println("getTabView");
        // Inflating with a null root means the layout's root layout_ attributes are not turned
        // into layout parameters until the view is attached somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.sleep_chart_menu_item, null);
        TextView title = (TextView) view.findViewById(R.id.pager_title_tv);
        title.setText(titleList.get(position));
        ImageView imageView = (ImageView) view.findViewById(R.id.pager_title_icon);
        SleepChartMenuModel menuModel = menuModels.get(position);
        // Position 0 gets the selected look: its sicon, or oicon when sicon is empty, and the
        // first title colour. Other tabs load only oicon and leave the image empty when oicon is
        // missing.
        if (position == 0) {
            //默认选中的
            if (!TextUtils.isEmpty(menuModel.sicon)) {
                Glide.with(context).load(menuModel.sicon).into(imageView);
            } else if (!TextUtils.isEmpty(menuModel.oicon)) {
                Glide.with(context).load(menuModel.oicon).into(imageView);
            }
            title.setTextColor(Color.parseColor("#29294D"));
        } else {
            if (!TextUtils.isEmpty(menuModel.oicon)) {
                Glide.with(context).load(menuModel.oicon).into(imageView);
            }
            title.setTextColor(Color.parseColor("#A3A4B5"));
        }

        return view;
    }


}
