/*
 * Shows one evaluation's chart. It reads evaid from its arguments and requests the evaData
 * endpoint, then fills the title and subtitle and a two-column grid of standards. A horizontal bar
 * chart is built from the parallel arrays hiddendata, pointsdata and xaxis, with the y labels
 * drawn by a separate axis view. Tapping a bar opens SleepChartWebViewActivity for that evaid and
 * the bar's x value; an xaxis of "[]" shows the no-data layout instead.
 */
package com.talveno.haoshuimian.modules.report;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepChartWebViewActivity;
import com.talveno.haoshuimian.adapter.recyclerview.BarChartNewAdapter;
import com.talveno.haoshuimian.adapter.recyclerview.SleepChartScoreAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.BarChartModel;
import com.talveno.haoshuimian.model.BarChartScoreModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.chart.BarChartAxisXY;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 睡眠图表
 */
public class SleepChartFragment extends BaseFragment {
    @BindView(R.id.score_reciclerview) RecyclerView recyclerView;
    @BindView(R.id.lineCharAxisY) BarChartAxisXY lineCharAxisY;
    @BindView(R.id.chart_rcy) RecyclerView chatRcy;
    @BindView(R.id.title) TextView tvTitle;
    @BindView(R.id.subtitle) TextView tvSubTitle;
    @BindView(R.id.ll_no_data) LinearLayout llNoData;
    @BindView(R.id.rl_show_bar) RelativeLayout rlShowBar;

    /**
     * Rows for the standards grid, cleared and refilled on each non-empty response so the grid
     * adapter sees only the latest list.
     */
    private List<BarChartScoreModel> chartScoreModels = new ArrayList<>();
    /**
     * Evaluation id from the "evaid" argument; it is used for the data request and passed on when
     * a bar is tapped.
     */
    private String evaid;

    @Override protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_chart;
    }

    @Override protected void initView(View v) {
        hideTitleBar();
        // getArguments must be non-null and hold "evaid", as EvaluateReportActivity.initList
        // provides; the request starts as soon as the views are bound.
        evaid = getArguments().getString("evaid");
        initHttpData();
    }

    @Override protected void initHttpData() {
        Map<String, String> map = new HashMap<>();
        map.put("evaid", evaid);
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        httpUtils.request("https://api.sleepcare.example/v3/patient/EvaCount/evaData", map,
            new Callback() {
                @Override public void onSucceed(String result, String msg, Object obj) {
                    String data = JsonUtils.getSinglePara(result, "data");
                    String title = JsonUtils.getSinglePara(data, "title");
                    String subtitle = JsonUtils.getSinglePara(data, "subtitle");
                    // A null or empty title or subtitle keeps whatever text the layout already
                    // shows.
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    }
                    if (!TextUtils.isEmpty(subtitle)) {
                        tvSubTitle.setText(subtitle);
                    }
                    String listData = JsonUtils.getSinglePara(data, "standards");
                    // A "[]" standards list leaves the grid as it was, including any earlier
                    // adapter.
                    if (!CommentUtil.isEquals(listData, "[]")) {
                        List<BarChartScoreModel> list = JSONObject.parseArray(listData, BarChartScoreModel.class);
                        chartScoreModels.clear();
                        chartScoreModels.addAll(list);
                        initStandardRcy();
                    }
                    String xaxis = JsonUtils.getSinglePara(data, "xaxis");
                    // Any xaxis text other than "[]" switches to the chart, and all four arrays
                    // are parsed as lists of strings.
                    if (!CommentUtil.isEquals(xaxis, "[]")) {
                        rlShowBar.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);

                        List<String> xArr = JSONObject.parseArray(xaxis, String.class);

                        String hiddenData = JsonUtils.getSinglePara(data, "hiddendata");
                        List<String> hiddenArr = JSONObject.parseArray(hiddenData, String.class);

                        String yaxis = JsonUtils.getSinglePara(data, "yaxis");
                        List<String> yArr = JSONObject.parseArray(yaxis, String.class);

                        String pointsdata = JsonUtils.getSinglePara(data, "pointsdata");
                        List<String> pointsArr = JSONObject.parseArray(pointsdata, String.class);

                        List<String> mYLables = new ArrayList<>();
                        mYLables.addAll(yArr);
                        lineCharAxisY.setLable(mYLables);

                        List<BarChartModel> list = new ArrayList<>();
                        // The loop runs over hiddendata's length, so xaxis and pointsdata need at
                        // least as many entries or get throws; each index becomes one bar of
                        // (hidden, point, x).
                        for (int i = 0; i < hiddenArr.size(); i++) {
                            String hidden = hiddenArr.get(i);
                            String point = pointsArr.get(i);
                            String x = xArr.get(i);
                            BarChartModel barModel = new BarChartModel(hidden, point, x);
                            list.add(barModel);
                        }
                        // The last y label is the axis top and must parse as a float, and an empty
                        // yaxis or a non-numeric label throws. Example: yaxis [0, 25, 50, 100]
                        // gives 100.
                        String string = yArr.get(yArr.size() - 1);
                        float defaultYMax = Float.parseFloat(string); //最大数据范围
                        float defaultYMax2 = Float.parseFloat(string); //最大范围

                        initChartRecyclerView(list, defaultYMax, defaultYMax2);
                    } else {
                        rlShowBar.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                }

                // Failures are ignored: the title, lists and visibility stay as they were.
                @Override public void onFailed(int id, Response response) {

                }

                @Override public void onStart(int id) {
                }

                @Override public void onFinish(int id) {
                }
            });
    }

    /**
     * Lays out the standards two per row, creating a new adapter on each call over the shared
     * chartScoreModels list.
     */
    private void initStandardRcy() {
        System.out.println("initStandardRcy size===" + chartScoreModels.size());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getFragmentContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        SleepChartScoreAdapter adapter =
            new SleepChartScoreAdapter(chartScoreModels, getFragmentContext());
        recyclerView.setAdapter(adapter);
    }

    private void initChartRecyclerView(List<BarChartModel> chartModels, float defaultYMax,
        float defaultYMax2) {
        LinearLayoutManager layoutManger = new LinearLayoutManager(getFragmentContext());
        layoutManger.setOrientation(RecyclerView.HORIZONTAL);
        chatRcy.setLayoutManager(layoutManger);
        // Both max values come from the same label, so the factor defaultYMax / defaultYMax2 is 1
        // and the bar area equals the y-axis height, for example 600 × 100 / 100 = 600.
        BarChartNewAdapter adapter = new BarChartNewAdapter(chartModels, chatRcy, getFragmentContext(),
            defaultYMax, (int) (lineCharAxisY.getYAxisHeight() * defaultYMax / defaultYMax2),
            new BarChartNewAdapter.BigBarHeightSource() {
                @Override public int getBigBarHeight() {
                    // Recomputes from the axis view's height at each call, whereas the constructor
                    // argument above is fixed when the adapter is built.
                    return (int) (lineCharAxisY.getYAxisHeight() * defaultYMax / defaultYMax2);
                }
            });
        chatRcy.setAdapter(adapter);
        // Starts scrolled to the last bar, the right end of the horizontal list.
        chatRcy.scrollToPosition(chartModels.size() - 1);
        adapter.setOnItemClickListener(new BarChartNewAdapter.onItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), SleepChartWebViewActivity.class);
                intent.putExtra("webview_evaid", evaid);
                // The position indexes chartModels, so webview_evatime carries the tapped bar's x
                // label.
                intent.putExtra("webview_evatime", chartModels.get(position).x);
                startActivity(intent);
            }
        });
    }
}
