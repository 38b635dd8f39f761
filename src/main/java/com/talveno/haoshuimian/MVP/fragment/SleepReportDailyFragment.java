/*
 * Shows a daily sleep report as five line charts, each beside a separate Y-axis label view, using
 * the report held by the SleepReport4ViewModel scoped to the host activity. onAttach stores the
 * activity, and initView calls initData. initData either fills the charts through setChartData and
 * then links them through initChartViews, or hides the report and shows the no-data view when the
 * model or its charts are null. A horizontal drag on one chart is forwarded to others through
 * onMoveX listeners. A scroll listener rebuilds those links from which charts are on screen and
 * copies chart2's start position to the charts it links to it.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.model.SleepReport4Model;
import com.talveno.haoshuimian.MVP.viewmodel.SleepReport4ViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DotModel;
import com.talveno.haoshuimian.model.MyChartModel;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.chart.LineChart;
import com.talveno.haoshuimian.view.chart.NewLineChartAxisXY;
import com.talveno.haoshuimian.view.scrollview.WebViewScrollview;

import java.util.ArrayList;
import java.util.List;

public class SleepReportDailyFragment extends BaseFragment {

    /**
     * Last visibility measured for chart to chart4 by the scroll listener; they start with chart,
     * chart1 and chart2 marked visible and chart3 and chart4 not.
     */
    private boolean isShow = true;
    private boolean isShow1 = true;
    private boolean isShow2 = true;
    private boolean isShow3 = false;
    private boolean isShow4 = false;

    @BindView(R.id.chart_y)
    NewLineChartAxisXY chartY;
    @BindView(R.id.chart_y1)
    NewLineChartAxisXY chartY1;
    @BindView(R.id.chart_y2)
    NewLineChartAxisXY chartY2;
    @BindView(R.id.chart_y3)
    NewLineChartAxisXY chartY3;
    @BindView(R.id.chart_y4)
    NewLineChartAxisXY chartY4;

    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.chart1)
    LineChart chart1;
    @BindView(R.id.chart2)
    LineChart chart2;
    @BindView(R.id.chart3)
    LineChart chart3;
    @BindView(R.id.chart4)
    LineChart chart4;

    @BindView(R.id.report_scroll)
    WebViewScrollview reportScroll;
    @BindView(R.id.sleep_report_no_data)
    Version4NoDataView version4NoDataView;

    /**
     * Host activity, set in onAttach and used as the scope of the view model.
     */
    private SleepReport4Activity activity;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_report_daily;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than SleepReport4Activity.
        activity = (SleepReport4Activity) context;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        setMyTitle("睡眠报告");
        initData();
    }

    @Override
    protected void initHttpData() {

    }

    private void initData() {
        // The view model is scoped to the activity, so this reads the instance the activity holds;
        // the value is read once and this code registers no observer, so later changes are not
        // drawn.
        SleepReport4ViewModel viewModel = ViewModelProviders.of(activity).get(SleepReport4ViewModel.class);
        SleepReport4Model data = viewModel.getData().getValue();
        // Only the model and its charts are checked; the lists inside charts and data.x must also
        // be non-null, because setChartData reads them directly.
        if (data != null && data.charts != null) {
            setChartData(data);
            initChartViews();
        } else {
            reportScroll.setVisibility(View.GONE);
            version4NoDataView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each value string goes through Float.parseFloat, so one non-numeric value throws
     * NumberFormatException and leaves every chart unset.
     */
    public void setChartData(SleepReport4Model data) {
        /*1第一个图表赋值Y轴*/
        List<String> yLable = new ArrayList<>();

        // Seven labels 35, 45 … 95 (i = 6 gives 35 + 60 = 95), the same range and count set on
        // chart below.
        for (int i = 0; i < 7; i++) {
            yLable.add((35 + i * 10) + "");
        }
        /*2第1个图表赋值数据*/
        List<DotModel> points = new ArrayList<>();
        for (int i = 0; i < data.charts.d.size(); i++) {
            MyChartModel dModel = data.charts.d.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(dModel.value));
            // Switching on a null String throws NullPointerException, so every symbol must be
            // non-null; the three listed symbols turn the dot into point type 2 with an icon, and
            // any other symbol leaves a plain dot.
            switch (dModel.symbol) {
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_line);
                    break;
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_medicine);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_error);
                    break;
            }
            points.add(dotModel);
        }
        /*3第2个图表赋值Y轴*/
        List<String> yLable1 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Labels 3 to 9 (i = 6 gives 9), matching chart1's range of 3 to 9 with seven steps.
            yLable1.add((3 + i) + "");
        }

        /*4第2个图表赋值数据*/
        List<DotModel> points1 = new ArrayList<>();
        for (int i = 0; i < data.charts.c.size(); i++) {
            MyChartModel cModel = data.charts.c.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(cModel.value));
            switch (cModel.symbol) {
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_line);
                    break;
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_medicine);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_error);
                    break;
            }
            points1.add(dotModel);
        }
        /*3第3个图表赋值Y轴*/
        List<String> yLable2 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Labels 5, 15 … 65, matching chart2's range.
            yLable2.add((5 + i * 10) + "");
        }
        /*4第3个图表赋值数据*/
        List<DotModel> points2 = new ArrayList<>();
        List<DotModel> points21 = new ArrayList<>();
        // b and h are read at the same index, so h needs at least as many entries as b or get(i)
        // throws; b gives chart2's first line and h its second line, neither with icons.
        for (int i = 0; i < data.charts.b.size(); i++) {
            MyChartModel bModel = data.charts.b.get(i);
            MyChartModel hModel = data.charts.h.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(bModel.value));
            DotModel dotModel1 = new DotModel(Float.parseFloat(hModel.value));
            points21.add(dotModel1);
            points2.add(dotModel);
        }
        /*3第4个图表赋值Y轴*/
        List<String> yLable3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Six labels 0 to 5 for chart3, whose range is 0 to 5 with six steps.
            yLable3.add((0 + i) + "");
        }
        /*4第4个图表赋值数据*/
        List<DotModel> points3 = new ArrayList<>();
        for (int i = 0; i < data.charts.e.size(); i++) {
            MyChartModel eModel = data.charts.e.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(eModel.value));
            switch (eModel.symbol) {
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_line);
                    break;
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_medicine);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_error);
                    break;
            }
            points3.add(dotModel);
        }
        /*5第5个图表赋值Y轴*/
        List<String> yLable4 = new ArrayList<>();
        // Three text labels for chart4, whose range is 0 to 2 with three steps, so each label
        // lines up with one whole value.
        yLable4.add("好");
        yLable4.add("一般");
        yLable4.add("差");
        /*6第5个图表赋值数据*/
        List<DotModel> points4 = new ArrayList<>();
        for (int i = 0; i < data.charts.a.size(); i++) {
            MyChartModel aModel = data.charts.a.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(aModel.value));
            switch (aModel.symbol) {
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_line);
                    break;
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_medicine);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.sleep_report4_error);
                    break;
            }
            points4.add(dotModel);
        }
        // Labels go to the separate axis views; the charts get only the count and range, so the
        // two must be kept in step by hand.
        chartY.setLable(yLable);
        chartY1.setLable(yLable1);
        chartY2.setLable(yLable2);
        chartY3.setLable(yLable3);
        chartY4.setLable(yLable4);

        // All five charts share data.x as X labels, so every series should have one value per
        // entry of x.
        chart.setYCount(7);
        chart.setAxisMaxY(95);
        chart.setAxisMinY(35);
        chart.setXLabels(data.x);
        chart.setPoints(points);

        chart1.setYCount(7);
        chart1.setAxisMaxY(9);
        chart1.setAxisMinY(3);
        chart1.setXLabels(data.x);
        chart1.setPoints(points1);


        chart2.setYCount(7);
        chart2.setAxisMaxY(65);
        chart2.setAxisMinY(5);
        chart2.setXLabels(data.x);
        chart2.setPoints(points2);
        chart2.setSecondPoints(points21);

        chart3.setYCount(6);
        chart3.setAxisMaxY(5);
        chart3.setAxisMinY(0);
        chart3.setXLabels(data.x);
        chart3.setPoints(points3);

        chart4.setYCount(3);
        chart4.setAxisMaxY(2);
        chart4.setAxisMinY(0);
        chart4.setXLabels(data.x);
        chart4.setPoints(points4);

        // Shows the report area that initData hides when there is no data.
        reportScroll.setVisibility(View.VISIBLE);

        // The Handler is built on the current thread's looper, so scrollEnd runs on that thread
        // 300 ms later, not during this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chart.scrollEnd();
                chart1.scrollEnd();
                chart2.scrollEnd();
                chart3.scrollEnd();
                chart4.scrollEnd();
            }
        }, 300);

    }

    /**
     * Initial links: a drag on chart, chart1 or chart2 moves the other two; chart3 and chart4 get
     * no listener until the scroll listener assigns one.
     */
    public void initChartViews() {
        chart.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float s, float view2CurrentOIX) {
                chart1.moveX(s, view2CurrentOIX);
                chart2.moveX(s, view2CurrentOIX);
            }
        });
        chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float s, float view2CurrentOIX) {
                chart.moveX(s, view2CurrentOIX);
                chart2.moveX(s, view2CurrentOIX);
            }
        });
        chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float s, float view2CurrentOIX) {
                chart1.moveX(s, view2CurrentOIX);
                chart.moveX(s, view2CurrentOIX);
            }
        });

        reportScroll.setOnScrollChangedListener(new WebViewScrollview.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Rect rect = new Rect();
                // getLocalVisibleRect fills rect with each chart's own visible area, overwriting
                // it on every call; only the returned boolean is used.
                reportScroll.getHitRect(rect);
                isShow = chart.getLocalVisibleRect(rect);
                isShow1 = chart1.getLocalVisibleRect(rect);
                isShow2 = chart2.getLocalVisibleRect(rect);
                isShow3 = chart3.getLocalVisibleRect(rect);
                isShow4 = chart4.getLocalVisibleRect(rect);
                // Chart visible and chart3 not: rebuild the chart/chart1/chart2 group and align
                // chart and chart1 to chart2's start position, so the next drag moves all three
                // from the same place.
                if (isShow && !isShow3) {
                    chart.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart1.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart1.moveX(s, view2CurrentOIX);
                            chart.moveX(s, view2CurrentOIX);
                        }
                    });

                    // chart2 is in every group, so it is the reference that the others copy.
                    if (chart.getPositionStart() != chart2.getPositionStart()) {
                        chart.setPositionStart(chart2.getPositionStart());
                    }
                    if (chart1.getPositionStart() != chart2.getPositionStart()) {
                        chart1.setPositionStart(chart2.getPositionStart());
                    }

                }
                // chart3 visible and chart not: chart3 takes chart's place in the group with
                // chart1 and chart2.
                if (isShow3 && !isShow) {
                    chart3.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart1.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart3.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart1.moveX(s, view2CurrentOIX);
                            chart3.moveX(s, view2CurrentOIX);
                        }
                    });
                    if (chart3.getPositionStart() != chart2.getPositionStart()) {
                        chart3.setPositionStart(chart2.getPositionStart());
                    }
                    if (chart1.getPositionStart() != chart2.getPositionStart()) {
                        chart1.setPositionStart(chart2.getPositionStart());
                    }
                }
                // chart4 visible and chart1 not: the group becomes chart2, chart3 and chart4. This
                // block can run in the same callback as the one above. For example, with chart and
                // chart1 off screen and chart3 and chart4 on, both run; chart3 and chart2 end with
                // this block's listeners, while chart1 keeps the previous block's listener. If no
                // condition holds, the links are unchanged.
                if (isShow4 && !isShow1) {
                    chart3.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart4.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart4.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart3.moveX(s, view2CurrentOIX);
                            chart2.moveX(s, view2CurrentOIX);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float s, float view2CurrentOIX) {
                            chart4.moveX(s, view2CurrentOIX);
                            chart3.moveX(s, view2CurrentOIX);
                        }
                    });
                    if (chart3.getPositionStart() != chart2.getPositionStart()) {
                        chart3.setPositionStart(chart2.getPositionStart());
                    }
                    if (chart4.getPositionStart() != chart2.getPositionStart()) {
                        chart4.setPositionStart(chart2.getPositionStart());
                    }
                }
            }
        });
    }


}
