/*
 * Shows a tabbed trend view. It posts the evaids string from the launching intent to the EvaCount
 * index endpoint and turns the returned data array into menu items. It then builds one
 * SleepChartFragment per item inside a ViewPager driven by an XTabLayout. menuModelList, titleList
 * and fragmentList are kept index-aligned, so tab position i maps to menu item i, title i and
 * fragment i, and the tab listener relies on that when it looks up icons by position. A refresh
 * reruns the same request and rebuilds the pages from scratch.
 */
package com.talveno.haoshuimian.modules.report;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.TabPagerAdapter;
import com.talveno.haoshuimian.model.SleepChartMenuModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 病情趋势
 */
public class EvaluateReportActivity extends BaseActivity {

    @BindView(R.id.four_magic_indicator) MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.sliding_tabs) XTabLayout tabLayout;

    /**
     * Menu items from the last successful response that had a non-empty list; the tab listener
     * indexes it by tab position to pick icons.
     */
    private List<SleepChartMenuModel> menuModelList = new ArrayList<>();
    /**
     * One title per menu item in the same order; its size also sets the tab mode and the
     * ViewPager's offscreen limit.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * One SleepChartFragment per menu item, in the same order as titleList; initList replaces the
     * whole list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabPagerAdapter adapter;
    /**
     * Raw evaids extra from the launching intent, sent unchanged as the evaids parameter on every
     * load.
     */
    private String evaids;

    @Override protected int getContentLayoutRes() {
        return R.layout.activity_four_new;
    }

    /**
     * The right title image opens EvaluateReportIntroActivity; evaids must be read before
     * initMenuData, because the request map is built from this field.
     */
    @Override protected void initView() {
        setMyTitle("病情趋势");
        getMyTitleBarView().setRightImg(R.drawable.ic_report_intro, new View.OnClickListener() {
            @Override public void onClick(View v) {
                startActivity(EvaluateReportIntroActivity.class);
            }
        });
        getMyTitleBarView().setRightText("说明", 0, 0, null);

        evaids = getIntent().getStringExtra("evaids");
        initMenuData();
    }

    /**
     * Requests the menu list asynchronously. On success the have-data view is shown even when the
     * data is the literal "[]", and in that case the lists, tabs and pages are left as they were.
     * On failure only the no-data view is shown.
     */
    private void initMenuData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("evaids", evaids);
        httpUtils.request("https://api.sleepcare.example/v3/patient/EvaCount/index", map,
            new Callback() {
                @Override public void onSucceed(String result, String msg, Object obj) {
                    showHaveDateView();
                    // The check below compares against the exact text "[]", so any other text goes
                    // to parseArray.
                    String listData = JsonUtils.getSinglePara(result, "data");
                    if (!CommentUtil.isEquals(listData, "[]")) {
                        List<SleepChartMenuModel> list =
                            JSONObject.parseArray(listData, SleepChartMenuModel.class);
                        // Clearing before adding replaces the previous menu instead of appending,
                        // so a refresh does not duplicate tabs; initList must run after this
                        // because it reads menuModelList.
                        menuModelList.clear();
                        menuModelList.addAll(list);
                        initList();
                        initViewPager();
                    }
                }

                @Override public void onFailed(int id, Response response) {
                    showNoDateView();
                }

                @Override public void onStart(int id) {
                }

                @Override public void onFinish(int id) {
                }
            });
    }

    /**
     * Left empty: loading starts from initView and refreshView instead.
     */
    @Override protected void initHttpData() {

    }

    /**
     * Reruns the menu request; a successful non-empty response creates new fragments and a new
     * adapter rather than updating the existing ones.
     */
    @Override protected void refreshView() {
        super.refreshView();
        initMenuData();
    }

    /**
     * Replaces the titles and fragments with one title and one SleepChartFragment per menu item,
     * in list order. Each fragment
     * gets the item's eva_id under "evaid", which SleepChartFragment.initView reads.
     */
    private void initList() {
        titleList.clear();
        fragmentList.clear();
        for (SleepChartMenuModel item : menuModelList) {
            titleList.add(item.title);

            SleepChartFragment fragment = new SleepChartFragment();
            Bundle arguments = new Bundle();
            arguments.putString("evaid", item.eva_id);
            fragment.setArguments(arguments);
            fragmentList.add(fragment);
        }
    }

    /**
     * Wires the fragments and titles into a TabPagerAdapter, attaches it to the ViewPager and tab
     * layout, then installs custom tab views and a listener that swaps icons and text color. It
     * must run after initList, since it reads fragmentList and titleList.
     */
    private void initViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList,
            menuModelList);
        // Using the page count as the limit keeps every created page attached, so swiping does not
        // recreate a fragment and rerun its chart request.
        mViewPager.setOffscreenPageLimit(titleList.size());
        mViewPager.setAdapter(adapter);

        int all = titleList.size();

        // More than five tabs scroll and five or fewer share the width: 6 menu items give
        // MODE_SCROLLABLE, 5 give MODE_FIXED.
        if (all > 5) {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }
        tabLayout.setupWithViewPager(mViewPager);

        // Replaces each tab's view with the adapter's tab view; the listener below looks up
        // pager_title_icon and pager_title_tv inside it, so getTabView must supply both ids.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(XTabLayout.Tab tab) {
                // The position indexes menuModelList directly, which holds only while the tabs and
                // menuModelList come from the same response.
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);

                SleepChartMenuModel item = menuModelList.get(position);
                // A null or empty sicon leaves the current icon in place, and only the text color
                // changes.
                if (!TextUtils.isEmpty(item.sicon)) {
                    ImageView img = tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(EvaluateReportActivity.this).load(item.sicon).into(img);
                }

                TextView txt = tab.getCustomView().findViewById(R.id.pager_title_tv);
                // Selected and unselected tabs use two fixed text colors; onTabUnselected resets
                // the tab that was left.
                txt.setTextColor(Color.parseColor("#29294D"));
            }

            @Override public void onTabUnselected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                SleepChartMenuModel item = menuModelList.get(position);
                // Mirrors onTabSelected with the oicon image and the unselected text color.
                if (!TextUtils.isEmpty(item.oicon)) {
                    ImageView img = tab.getCustomView().findViewById(R.id.pager_title_icon);
                    Glide.with(EvaluateReportActivity.this).load(item.oicon).into(img);
                }

                TextView txt = tab.getCustomView().findViewById(R.id.pager_title_tv);
                txt.setTextColor(Color.parseColor("#A3A4B5"));
            }

            @Override public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setFollowTouch(true);

        if (!CommentUtil.isEmpty(titleList)) {
            if (titleList.size() > 5) {
                commonNavigator.setAdjustMode(false);
            } else {
                commonNavigator.setAdjustMode(true);
            }
        }

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return titleList.size();
            }

            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(EvaluateReportActivity.this);
                pagerTitleView.setContentView(R.layout.sleep_chart_menu_item);
                final ImageView img = pagerTitleView.findViewById(R.id.pager_title_icon);
                TextView txt = pagerTitleView.findViewById(R.id.pager_title_tv);

                txt.setText(titleList.get(index));

                pagerTitleView.setOnPagerTitleChangeListener(
                    new CommonPagerTitleView.OnPagerTitleChangeListener() {
                        @Override public void onSelected(int index, int totalCount) {
                            SleepChartMenuModel item = menuModelList.get(index);
                            if (!TextUtils.isEmpty(item.sicon)) {
                                Glide.with(EvaluateReportActivity.this).load(item.sicon).into(img);
                            }
                        }

                        @Override public void onDeselected(int index, int totalCount) {
                            SleepChartMenuModel item = menuModelList.get(index);
                            if (!TextUtils.isEmpty(item.oicon)) {
                                Glide.with(EvaluateReportActivity.this).load(item.oicon).into(img);
                            }
                        }

                        @Override public void onLeave(int index, int totalCount, float leavePercent,
                            boolean leftToRight) {
                        }

                        @Override public void onEnter(int index, int totalCount, float enterPercent,
                            boolean leftToRight) {
                        }
                    });

                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return pagerTitleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(CommentUtil.dpToPx(context, 30));
                indicator.setLineHeight(CommentUtil.dpToPx(context, 3));
                indicator.setColors(Color.parseColor("#00AB04"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
