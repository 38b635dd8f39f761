/*
 * Shows an analysis report with two tabs, daily conditions and breathing disorders. initData
 * creates the view model and observes its data, but the pager and tabs are only built when the
 * model's status is SUCCESS. Data is requested in initHttpData and again in refreshView, and both
 * skip the request while viewModel is still null. Each SUCCESS rebuilds the pager with new
 * fragment instances.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.MVP.fragment.SleepReportBreathFragment;
import com.talveno.haoshuimian.MVP.fragment.SleepReportDailyFragment;
import com.talveno.haoshuimian.MVP.model.SleepReport4Model;
import com.talveno.haoshuimian.MVP.viewmodel.SleepReport4ViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;
import com.talveno.haoshuimian.fragment.LazyLoadFragment;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析报告
 */
public class SleepReport4Activity extends BaseActivity {
    //定义控件
    @BindView(R.id.white_title_bar)
    WhiteTitleBarViewWithLine white_title_bar;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    /**
     * Null until initData runs from initView.
     */
    private SleepReport4ViewModel viewModel;
    private XTabPagerAdapter pagerAdapter;
    /**
     * Filled once in initData. Tab titles pair with fragmentList by index.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        white_title_bar.setBackgroundColor(Color.parseColor("#F9F8F9"));
        white_title_bar.getBottomLine().setVisibility(View.GONE);
        white_title_bar.setTittle("分析报告");
        initData();
    }

    private void initData() {
        titleList.add("日常情况");
        titleList.add("呼吸障碍");
        viewModel = ViewModelProviders.of(this).get(SleepReport4ViewModel.class);
        // Observed with this activity as lifecycle owner, so updates arrive only while it is
        // active and stop when it is destroyed.
        viewModel.getData().observe(this, new Observer<SleepReport4Model>() {
            @Override
            public void onChanged(SleepReport4Model sleepReport2Model) {
                // The status is read from the view model, not from the value passed in. Any status
                // other than SUCCESS leaves the current pager unchanged.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        initViewPager();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initViewPager() {
        // Cleared first, so a later SUCCESS (for example after refreshView) replaces the two
        // fragments instead of adding more.
        fragmentList.clear();
        fragmentList.add(new SleepReportDailyFragment());
        // Only the breathing tab is wrapped by LazyLoadFragment.newInstance.
        fragmentList.add(LazyLoadFragment.newInstance(SleepReportBreathFragment.class));
        viewpager.setNoScroll(true);//禁止Viewpager滑动
        pagerAdapter = new XTabPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        // A limit of 2 keeps both tabs' fragments attached.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(pagerAdapter);
        xTabLayout.setTabMode(1);
        // Called after setAdapter, so the tabs take their titles from the adapter.
        xTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initHttpData() {
        if (viewModel != null) {
            viewModel.getHttpData();
        }
    }

    @Override
    protected void refreshView() {
        // The base refresh runs first, then the report is requested again.
        super.refreshView();
        if (viewModel != null) {
            viewModel.getHttpData();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_report4;
    }
}
