/*
 * Shows one chart page per result returned by the SleepEvaluateType request for the evaids passed
 * in. The screen has a horizontal title strip, a pager of ChartFragments and an indicator row.
 * start puts evaids into the Intent, initView reads it back, and initHttpData sends the request;
 * refreshView calls initHttpData again. Each successful response rebuilds the titles, the fragment
 * list and the pager together. Their positions stay aligned: tapping title n shows page n, and
 * selecting page n highlights indicator item n.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.recyclerview.ChartsIndicatorAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.SleepEvaluateDescAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.fragment.ChartFragment;
import com.talveno.haoshuimian.model.EvaluateDescModel;
import com.talveno.haoshuimian.model.EvaluateDescResult;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EvaluateReportChartsActivity extends BaseActivity {


    @BindView(R.id.tv_charts_back)
    ImageView tvChartsBack;
    @BindView(R.id.rcy_charts_title)
    RecyclerView rcyChartsTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.rcy_indicator)
    RecyclerView rcyIndicator;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private String evaids;//评估意见标签
    /**
     * Refilled on every successful response and read by both the pager adapter and the indicator
     * count, so both must be built from the same filled list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Kept so that the listener from the previous response can be removed before a new one is
     * added; otherwise the listeners would pile up, each driving an old indicator adapter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public static void start(Context context, String evaids) {
        Intent intent = new Intent(context, EvaluateReportChartsActivity.class);
        intent.putExtra("evaids", evaids);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        // Null if the activity was started without this extra, and it is then sent to the request
        // unchanged.
        evaids = getIntent().getStringExtra("evaids");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_report_charts;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        RetrofitSingleton.get().SleepEvaluateType(evaids).enqueue(new HsmCallback<EvaluateDescModel>() {
            @Override
            public void onSuccessful(Call<EvaluateDescModel> call, EvaluateDescModel response) {
                // Cleared first so that a refresh replaces the earlier fragments instead of
                // appending a second set.
                fragmentList.clear();
                List<EvaluateDescResult> reslutList = response.getResult();
                // The title strip is built before the loop, and it marks item 0 as selected to
                // match the pager's first page.
                initRecyclerView(reslutList);
                // One fragment per result, in the same order as the titles. For example, three
                // results give pages 0, 1 and 2, carrying the evaids of results 0, 1 and 2.
                for (int i = 0; i < reslutList.size(); i++) {
                    EvaluateDescResult evaluateDescResult = reslutList.get(i);
                    ChartFragment chartFragment = new ChartFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("evaid", evaluateDescResult.getEvaid());
                    chartFragment.setArguments(bundle);
                    fragmentList.add(chartFragment);
                }
                // Runs only after the list is full, because the indicator count and the offscreen
                // limit both read fragmentList.size().
                initViewPager();
            }
        });
    }

    private void initRecyclerView(List<EvaluateDescResult> reslutList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyChartsTitle.setLayoutManager(linearLayoutManager);
        // The size check avoids an IndexOutOfBoundsException on an empty result; with no results,
        // no title is preselected.
        if (reslutList.size() > 0) {
            reslutList.get(0).setSelected(true);
        }
        int space = (int) CommentUtil.dpToPx(this, 3.0F);
        // The decoration is added only on the first build; a refresh reuses the same RecyclerView,
        // which would otherwise gain a second decoration and doubled gaps.
        if (rcyChartsTitle.getItemDecorationCount() == 0) {
            rcyChartsTitle.addItemDecoration(new SpaceItemDecoration(0, 0, space, space));
        }
        SleepEvaluateDescAdapter sleepEvaluateDescAdapter = new SleepEvaluateDescAdapter(this, reslutList);
        // Tapping a title moves the pager to the same index; the indicator then follows through
        // the page listener.
        sleepEvaluateDescAdapter.setOnItemClickListener(new SleepEvaluateDescAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String evaid) {
                viewPager.setCurrentItem(position);
            }
        });
        rcyChartsTitle.setAdapter(sleepEvaluateDescAdapter);
    }

    private void initViewPager() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcyIndicator.setLayoutManager(linearLayoutManager);
        int space = CommentUtil.dip2px(this, 2);
        if (rcyIndicator.getItemDecorationCount() == 0) {
            rcyIndicator.addItemDecoration(new SpaceItemDecoration(0, 0, space, space));
        }
        // Built from a count alone: one indicator item per fragment.
        ChartsIndicatorAdapter chartsIndicatorAdapter = new ChartsIndicatorAdapter(this, fragmentList.size());
        rcyIndicator.setAdapter(chartsIndicatorAdapter);

        // The old listener's closure refers to the previous indicator adapter, so it is detached
        // before the new one is added.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                chartsIndicatorAdapter.selectItem(position);

                // Scrolls the indicator row so the selected item stays in view when there are more
                // items than fit.
                rcyIndicator.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setNoScroll(true);
        // With the limit equal to the page count, ViewPager keeps every chart fragment alive once
        // it is created, so switching pages does not rebuild charts.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myFragmentAdapter);
        viewPager.setCurrentItem(0);
        // The indicator is selected directly, so it matches page 0 even when no onPageSelected
        // callback follows the adapter reset.
        chartsIndicatorAdapter.selectItem(0);
    }


    @OnClick(R.id.tv_charts_back)
    public void onViewClicked(View view) {
        // The switch leaves room for more ids, but @OnClick binds only the back id, so only that
        // case is reached.
        switch (view.getId()) {
            case R.id.tv_charts_back:
                removeActivity(this);
                break;
        }
    }
}
