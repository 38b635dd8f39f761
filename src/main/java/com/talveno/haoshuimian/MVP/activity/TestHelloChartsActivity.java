/*
 * Draws a static pie chart from five hard-coded counts with matching colors. initView first turns
 * each count into a SliceValue in the shared values list. It then wraps that list in PieChartData
 * and applies it to the view in a posted Runnable. The view gets its data from that Runnable,
 * which runs only after initView has returned. calPercent gives one count's share of the total as
 * a two-decimal percentage string.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.graphics.Color;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView2;

public class TestHelloChartsActivity extends BaseActivity {
    private static final String TAG = "TestHelloChartsActivity";
    private PieChartView2 pie_chart;
    private PieChartData pieChardata;

    /**
     * Filled by setPieChartData and handed by reference to the chart data, so it must be filled
     * before initPieChart runs.
     */
    List<SliceValue> values = new ArrayList<SliceValue>();
    // 数值
    private int[] data = {58, 22, 14, 2, 4};
    // 数值对应的颜色值
    private int[] colorData = {Color.parseColor("#ec063d"),  Color.parseColor("#f1c704"), Color.parseColor("#c9c9c9"),
            Color.parseColor("#2bc208"), Color.parseColor("#333333")};
    private String[] stateChar = {"报警", "故障", "离线", "正常", "未激活"};

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_test_hello_charts;
    }

    @Override
    protected void initView() {
        pie_chart = findViewById(R.id.pie_chart);

        pie_chart.setOnValueTouchListener(selectListener);


        // Order matters: the slices must exist before initPieChart copies the list into the chart
        // data.
        setPieChartData();
        initPieChart();
    }

    @Override
    protected void initHttpData() {

    }


    private void setPieChartData() {
        // 设置数据
        for (int i = 0; i < data.length; ++i) {
            SliceValue sliceValue = null;
            // Slice 0 uses the two-argument constructor; every other slice passes true as a third
            // argument.
            if (i == 0) {
                sliceValue = new SliceValue(data[i], colorData[i]);
            } else {
                sliceValue = new SliceValue(data[i], colorData[i], true);
            }
            values.add(sliceValue);
        }

    }

    /**
     * 初始化PieChart
     */
    private void initPieChart() {
        pieChardata = new PieChartData();
        pieChardata.setHasLabels(true);

        pieChardata.setHasLabelsOnlyForSelected(false);

        pieChardata.setHasLabelsOutside(true);

        pieChardata.setHasCenterCircle(false);

        pieChardata.setValues(values);

        // 设置中心圆的颜色
        pieChardata.setCenterCircleColor(Color.WHITE);
        // 设置中心圆所在饼图的百分比，范围【0,1】
        pieChardata.setCenterCircleScale(0.5f);
        // 设置饼图各部分之间的间距
        pieChardata.setSlicesSpacing(5);

        // Deferred with post so the data and fill ratio are applied on the UI thread after the
        // current initialisation pass.
        pie_chart.post(new Runnable() {
            @Override
            public void run() {
                pie_chart.setPieChartData(pieChardata);
                // Touch and selection are both turned off, so the slices do not react to taps.
                pie_chart.setValueTouchEnabled(false);
                pie_chart.setValueSelectionEnabled(false);
                pie_chart.setAlpha(0.9f);

                // 设置饼图填充比例，范围[0,1]
                pie_chart.setCircleFillRatio(1);
            }
        });
    }

    /**
     * 当饼图数据选中时，所触发的事件
     */
    private PieChartOnValueSelectListener selectListener = new PieChartOnValueSelectListener() {

        @Override
        public void onValueSelected(int position, SliceValue sliceValue) {
        }

        @Override
        public void onValueDeselected() {

        }
    };


    /**
     * 计算各数据所占的比例
     */
    private String calPercent(int position) {
        // The counts sum to 100 here, so for position 0 the result is 58 * 100f / 100 = 58.0,
        // formatted as "58.00%".
        int total = 0;
        String percent = null;
        for (int i = 0; i < data.length; i++) {
            total = total + data[i];
        }

        // 100f makes the arithmetic floating point, so 2 of 100 gives 2.00 rather than an
        // integer-truncated value. The "%.2f" pattern follows the default locale's decimal
        // separator.
        percent = String.format("%.2f", Float.valueOf(data[position] * 100f / total));

        return percent + "%";
    }
}
