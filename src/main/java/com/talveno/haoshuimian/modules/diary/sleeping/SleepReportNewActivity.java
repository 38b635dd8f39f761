/*
 * Loads sleep report data through a presenter, draws it in five line charts inside a scroll view,
 * and keeps the charts' horizontal dragging in step. The presenter is built with this activity as
 * its SleepReportView. initView sets the title and hides the views, and refreshView and
 * initHttpData ask the presenter to load. setChartData turns the model into fixed Y-axis labels
 * and point lists, shows the scroll view, and later scrolls every chart to its end. initChartViews
 * links the charts so that a drag on one moves the others. On each page scroll it re-links them by
 * which charts are on screen and aligns their start positions to chart2.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.model.SleepReportModel;
import com.talveno.haoshuimian.MVP.presenter.SleepReportPresenter;
import com.talveno.haoshuimian.MVP.presenter.SleepReportPresenterImpl;
import com.talveno.haoshuimian.MVP.view.SleepReportView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.DotModel;
import com.talveno.haoshuimian.model.MyChartModel;
import com.talveno.haoshuimian.view.chart.LineChart;
import com.talveno.haoshuimian.view.chart.NewLineChartAxisXY;
import com.talveno.haoshuimian.view.scrollview.WebViewScrollview;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SleepReportNewActivity extends BaseActivity implements SleepReportView {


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
    /**
     * These flags record whether chart, chart1, chart2, chart3 and chart4 are visible inside
     * reportScroll. Each scroll change overwrites them, and the scroll listener uses them to
     * choose which charts to link. chart to chart2 start as shown, and chart3 and chart4 start as
     * hidden.
     */
    private boolean isShow = true;
    private boolean isShow1 = true;
    private boolean isShow2 = true;
    private boolean isShow3 = false;
    private boolean isShow4 = false;


    /**
     * The presenter is created during construction with this activity as its view, so it exists
     * before initView or initHttpData runs.
     */
    private SleepReportPresenter sleepReportPresenter = new SleepReportPresenterImpl(this);

    @Override
    protected void initView() {
        setMyTitle("睡眠报告");
        // goneAllView runs before any data is loaded. setChartData later makes reportScroll
        // visible again.
        goneAllView();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // A refresh reloads the report through the same presenter call as the first load.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        sleepReportPresenter.initHttpData(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_report_new;
    }

    @Override
    public void setChartData(final SleepReportModel sleepReportModel) {
        // These are fixed Y-axis labels that match the count, min and max given to each chart
        // below. y has seven labels from 35 to 95 in steps of 10, and y1 runs from 3 to 9. y2 runs
        // from 5 to 65 in steps of 10, and y3 has six labels from 0 to 5. y4 has three text
        // labels.
        List<String> y = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            y.add((35 + i * 10) + "");
        }
        List<String> y1 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            y1.add((3 + i) + "");
        }
        List<String> y2 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            y2.add((5 + i * 10) + "");
        }
        List<String> y3 = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            y3.add(i + "");
        }
        List<String> y4 = new ArrayList<>();
        y4.add("好");
        y4.add("一般");
        y4.add("差");
        List<DotModel> levelList = new ArrayList<>();
        // Each value is parsed with Float.parseFloat, so a non-numeric or null value throws and
        // the charts are not filled. Each of the three listed symbols gives the point pointType 2
        // and the drawable with that name. Any other symbol keeps the DotModel defaults.
        for (int i = 0; i < sleepReportModel.ds.size(); i++) {
            MyChartModel myChartModel = sleepReportModel.ds.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(myChartModel.value));
            switch (myChartModel.symbol) {
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_01);
                    break;
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_02);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_03);
                    break;
            }
            levelList.add(dotModel);
        }
        List<DotModel> dotList = new ArrayList<>();
        // cs gets the same value and symbol conversion and feeds chart1.
        for (int i = 0; i < sleepReportModel.cs.size(); i++) {
            MyChartModel myChartModel = sleepReportModel.cs.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(myChartModel.value));
            switch (myChartModel.symbol) {
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_01);
                    break;
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_02);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_03);
                    break;
            }
            dotList.add(dotModel);
        }

        List<DotModel> heartList = new ArrayList<>();
        List<DotModel> bloodList = new ArrayList<>();
        // bs and hs are read at the same index, so hs needs at least as many entries as bs or get
        // throws IndexOutOfBoundsException. Extra hs entries are ignored. bs becomes chart2's main
        // series and hs its second series.
        for (int i = 0; i < sleepReportModel.bs.size(); i++) {
            MyChartModel bs = sleepReportModel.bs.get(i);
            MyChartModel hs = sleepReportModel.hs.get(i);
            DotModel bd = new DotModel(Float.parseFloat(bs.value));
            DotModel hd = new DotModel(Float.parseFloat(hs.value));
            heartList.add(hd);
            bloodList.add(bd);
        }

        List<DotModel> dotListImage = new ArrayList<>();
        // es is converted the same way for chart3.
        for (int i = 0; i < sleepReportModel.es.size(); i++) {
            MyChartModel myChartModel = sleepReportModel.es.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(myChartModel.value));
            switch (myChartModel.symbol) {
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_01);
                    break;
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_02);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_03);
                    break;
            }
            dotListImage.add(dotModel);
        }

        List<DotModel> dotListAss = new ArrayList<>();
        // as is converted the same way for chart4.
        for (int i = 0; i < sleepReportModel.as.size(); i++) {
            MyChartModel myChartModel = sleepReportModel.as.get(i);
            DotModel dotModel = new DotModel(Float.parseFloat(myChartModel.value));
            switch (myChartModel.symbol) {
                case "diary_icon_01":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_01);
                    break;
                case "diary_icon_02":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_02);
                    break;
                case "diary_icon_03":
                    dotModel.setPointType(2);
                    dotModel.setPointImage(R.drawable.diary_icon_03);
                    break;
            }
            dotListAss.add(dotModel);
        }

        chartY.setLable(y);
        chartY1.setLable(y1);
        chartY2.setLable(y2);
        chartY3.setLable(y3);
        chartY4.setLable(y4);

        // YCount, min and max must agree with the matching label list. For example, 7 labels over
        // 35 to 95 gives six gaps of 10.
        chart.setYCount(7);
        chart.setAxisMaxY(95);
        chart.setAxisMinY(35);
        // Every chart shares sleepReportModel.xs as X labels, so points line up across charts by
        // index.
        chart.setXLabels(sleepReportModel.xs);
        chart.setPoints(levelList);


        chart1.setYCount(7);
        chart1.setAxisMaxY(9);
        chart1.setAxisMinY(3);
        chart1.setXLabels(sleepReportModel.xs);
        chart1.setPoints(dotList);

        chart2.setYCount(7);
        chart2.setAxisMaxY(65);
        chart2.setAxisMinY(5);
        chart2.setXLabels(sleepReportModel.xs);
        chart2.setPoints(bloodList);
        chart2.setSecondPoints(heartList);

        chart3.setYCount(6);
        chart3.setAxisMaxY(5);
        chart3.setAxisMinY(0);
        chart3.setXLabels(sleepReportModel.xs);
        chart3.setPoints(dotListImage);
        chart4.setYCount(3);
        chart4.setAxisMaxY(2);
        chart4.setAxisMinY(0);
        chart4.setXLabels(sleepReportModel.xs);
        chart4.setPoints(dotListAss);

        // The scroll view becomes visible only after all charts hold their data.
        reportScroll.setVisibility(View.VISIBLE);

        // scrollEnd runs 300 ms later on this thread's Looper, after the scroll view has been made
        // visible, rather than during this call.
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

    @Override
    public void initChartViews() {
        // This is the initial linking. A drag on chart, chart1 or chart2 is passed as moveX to the
        // other two. chart3 and chart4 move with nothing until the scroll listener links them.
        chart.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float dx, float v) {
                chart1.moveX(dx, v);
                chart2.moveX(dx, v);
            }
        });
        chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float dx, float v) {
                chart.moveX(dx, v);
                chart2.moveX(dx, v);
            }
        });
        chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
            @Override
            public void onMoveX(float dx, float v) {
                chart1.moveX(dx, v);
                chart.moveX(dx, v);
            }
        });
        reportScroll.setOnScrollChangedListener(new WebViewScrollview.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // getHitRect fills scrollBounds with reportScroll's bounds. Each
                // getLocalVisibleRect call overwrites that rect with the chart's visible part and
                // returns true only if some of the chart is on screen.
                Rect scrollBounds = new Rect();
                reportScroll.getHitRect(scrollBounds);
                isShow = chart.getLocalVisibleRect(scrollBounds);
                isShow1 = chart1.getLocalVisibleRect(scrollBounds);
                isShow2 = chart2.getLocalVisibleRect(scrollBounds);
                isShow3 = chart3.getLocalVisibleRect(scrollBounds);
                isShow4 = chart4.getLocalVisibleRect(scrollBounds);
                // When chart is on screen and chart3 is not, chart, chart1 and chart2 are linked
                // again. chart and chart1 are then snapped to chart2's start position, so all
                // three begin at the same X offset.
                if (isShow && !isShow3) {

                    chart.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart1.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart1.moveX(dx, v);
                            chart.moveX(dx, v);
                        }
                    });
                    if (chart.getPositionStart() != chart2.getPositionStart()) {
                        chart.setPositionStart(chart2.getPositionStart());
                    }
                    if (chart1.getPositionStart() != chart2.getPositionStart()) {
                        chart1.setPositionStart(chart2.getPositionStart());
                    }
                }
                // When chart3 is on screen and chart is not, chart3 takes chart's place beside
                // chart1 and chart2. chart's own listener stays as last set, so a drag on it can
                // still move chart1 and chart2.
                if (isShow3 && !isShow) {
                    chart3.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart1.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart1.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart3.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart1.moveX(dx, v);
                            chart3.moveX(dx, v);
                        }
                    });
                    if (chart3.getPositionStart() != chart2.getPositionStart()) {
                        chart3.setPositionStart(chart2.getPositionStart());
                    }
                    if (chart1.getPositionStart() != chart2.getPositionStart()) {
                        chart1.setPositionStart(chart2.getPositionStart());
                    }
                }
                // This check uses chart4 and chart1, not chart and chart3, so it can run in the
                // same callback after the block above. chart3's and chart2's listeners are then
                // replaced, while chart1 keeps the listener that moves chart3 and chart2.
                if (isShow4 && !isShow1) {
                    chart3.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart4.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart4.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart3.moveX(dx, v);
                            chart2.moveX(dx, v);
                        }
                    });
                    chart2.setOnMoveXListener(new LineChart.onMoveXListener() {
                        @Override
                        public void onMoveX(float dx, float v) {
                            chart4.moveX(dx, v);
                            chart3.moveX(dx, v);
                        }
                    });
                    // chart2 stays the reference, and chart3 and chart4 are aligned to its start
                    // position only when they differ.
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
