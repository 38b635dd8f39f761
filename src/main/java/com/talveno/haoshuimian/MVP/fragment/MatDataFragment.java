/*
 * Loads one date's sleep data through MatDataFragmentViewModel and shows it as six sleep-info
 * values plus a scrollable heart-rate line chart. newInstance stores device type, equipment and
 * date as arguments. initView builds the view model from them, observes its Result, and calls
 * initChartViews to configure the chart once. On success, setHeartChartData builds the line data
 * and then a manual viewport, both sized by computeYMax, and setSleepInfoData fills the text
 * views. isAnimationPlayed is saved in onSaveInstanceState and restored in onCreate, so the chart
 * animation runs only on the first successful load.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.BindViews;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.SleepChartModel;
import com.talveno.haoshuimian.MVP.viewmodel.MatDataFragmentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.SleepInfoView;
import com.talveno.haoshuimian.view.hellocharts.BubblePointDecorator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MatDataFragment extends ViewPagerLifecycleFragment {
    private static final String TAG = MatDataFragment.class.getSimpleName();
    /**
     * Y_STEP of 20 is the spacing of y labels and grid lines. Y_MAX_MINIMUM keeps the axis at
     * least 100 high, so five steps show even for low or empty data.
     */
    private static final int Y_STEP = 20;
    private static final int Y_MAX_MINIMUM = Y_STEP * 5;
    private static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    private static final String EXTRA_EQUIPMENT = "EXTRA_EQUIPMENT";
    private static final String EXTRA_DATE = "EXTRA_DATE";
    private static final String EXTRA_ANIMATION_PLAYED = "EXTRA_ANIMATION_PLAYED";

    /**
     * setSleepInfoData fills these views by index, so they must stay in the same order as its data
     * array.
     */
    @BindViews({R.id.sleep_info_length, R.id.sleep_info_fanshen, R.id.sleep_info_deep_sleep_length,
            R.id.sleep_info_shallow_sleep_length, R.id.sleep_info_in_bed, R.id.sleep_info_out_bed})
    List<SleepInfoView> sleepInfoViews;

    @BindView(R.id.chart_heart)
    LineChartView chart_heart;

    @BindView(R.id.loading_view)
    LoadingView loading_view;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    private static final long ANIMATION_DURATION = 1500;
    private static final int X_AXIS_VISIBLE_LABELS = 7;
    /**
     * One seventh of the viewport height is kept above yMax. With yMax 120, the viewport top is
     * 140.
     */
    private static final float Y_DECORATION_GRADIENT_RATIO = 1.f / X_AXIS_VISIBLE_LABELS;
    /**
     * Extra x range of 0.44 added before the first point and after the last point of the maximum
     * viewport.
     */
    private static final float EXTRA_VIEWPORT = 0.44f;
    private BubblePointDecorator bubblePointDecorator;
    private boolean isAnimationPlayed = false;

    public static MatDataFragment newInstance(String deviceType, String equipment, String date) {
        Bundle args = new Bundle();
        args.putString(EXTRA_DEVICE_TYPE, deviceType);
        args.putString(EXTRA_EQUIPMENT, equipment);
        args.putString(EXTRA_DATE, date);
        MatDataFragment fragment = new MatDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_ANIMATION_PLAYED, isAnimationPlayed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // With the flag restored, a recreated fragment redraws its chart without playing the
            // animation again.
            isAnimationPlayed = savedInstanceState.getBoolean(EXTRA_ANIMATION_PLAYED, false);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mat_data;
    }

    @Override
    protected void initView(View rootView) {
        // The view model is scoped to this fragment, so a loaded result outlives recreation. The
        // factory receives the three argument strings, and each one is null when there are no
        // arguments.
        MatDataFragmentViewModel viewModel = ViewModelProviders.of(this, new MatDataFragmentViewModel.Factory(getStringExtra(EXTRA_DEVICE_TYPE), getStringExtra(EXTRA_EQUIPMENT  ), getStringExtra(EXTRA_DATE))).get(MatDataFragmentViewModel.class);
        viewModel.getLiveData().observe(this, new Observer<Result<SleepChartModel>>() {
            @Override
            public void onChanged(@Nullable Result<SleepChartModel> result) {
                // A null result changes nothing on screen.
                if (result == null)
                    return;
                switch (result.status) {
                    case LOADING:
                        loading_view.showImmediate();
                        break;
                    case SUCCESS:
                        Log.d(TAG, "onChanged for date " + getStringExtra(EXTRA_DATE) + ", result " + result);
                        loading_view.hide();
                        if (result.value != null) {
                            chart_heart.setEnabled(true);
                            // The animation runs only while the flag is still false. Setting the
                            // flag right afterwards makes any later SUCCESS delivery redraw
                            // without animating.
                            setHeartChartData(chart_heart, result.value, !isAnimationPlayed);
                            isAnimationPlayed = true;
                            // setSleepInfoData reads fields of graph directly, so a successful
                            // value must include a graph.
                            setSleepInfoData(result.value.graph);
                            break;
                        }
                        // a success without a value is handled as an error
                    case ERROR:
                        loading_view.hide();
                        CommentUtil.showSingleToast(getFragmentContext(), "加载失败了");
                        break;
                }
            }
        });
        initChartViews();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    private void setSleepInfoData(SleepChartModel.Graph graph) {
        String[] data = {
                graph.sleepminutes,
                graph.truntimes,
                graph.deepminutes,
                graph.lightminutes,
                graph.onbedminutes,
                graph.leavebedtimes
        };
        for (int i = 0, size = data.length; i < size; ++i) {
            sleepInfoViews.get(i).setContent(data[i]);
        }
    }

    private void initChartViews() {
        // The decorator receives 0 and 6/7, which is the fraction of the viewport height where
        // yMax sits.
        bubblePointDecorator = new BubblePointDecorator(getContext(),
                0.f,
                1.f - Y_DECORATION_GRADIENT_RATIO);
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {

            // Horizontal movement counts 1.8 times as much as vertical movement when deciding who
            // owns a drag.
            float ratio = 1.8f;
            float x0 = 0;
            float y0 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - x0);
                        float dy = Math.abs(event.getY() - y0);
                        x0 = event.getX();
                        y0 = event.getY();
                        // With dx 10 and dy 15, 18 > 15, so the scroll view may not intercept and
                        // the chart keeps the drag. With dx 5 and dy 15, 9 < 15, so the scroll
                        // view can take it. Returning false still lets the chart handle the event.
                        scroll_view.requestDisallowInterceptTouchEvent(dx * ratio > dy);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        x0 = event.getX();
                        y0 = event.getY();
                        break;
                    default:
                        break;
                }
                return false;
            }
        };
        chart_heart.setOnTouchListener(onTouchListener);
        chart_heart.setZoomEnabled(false);

        // dynamic viewport according to data, set in setupViewport()
        chart_heart.setViewportCalculationEnabled(false);
        // The chart stays disabled until the first successful result enables it in onChanged.
        chart_heart.setEnabled(false);
        chart_heart.setValueSelectionEnabled(true);
        chart_heart.getChartRenderer().setPointDecorator(bubblePointDecorator);
        chart_heart.getChartRenderer().setShortestPointMode(true);
    }

    private void setHeartChartData(LineChartView chart, SleepChartModel chartModel, boolean animate) {
        // do some data related initialization
        LineChartData chartData = generateHeartDataInternal(chartModel.hrdata);
        // Automatic viewport calculation is off, so setupViewport alone sets the visible range. It
        // and generateHeartDataInternal both call computeYMax on the same values, so they agree on
        // yMax.
        chart.setLineChartData(chartData);
        setupViewport(chart, chartModel.hrdata);
        if (animate) {
            chart.startDataAnimation(ANIMATION_DURATION, true);
        }
    }

    /**
     * Returns the smallest multiple of 20 that is at least 100, at least the data maximum, and
     * above yMax2. For example, a maximum of 93 rounds to 100, but if yMax2 were 105.3, then
     * (int)(105.3/20+1)*20 = 120 wins. Null or empty data gives 100.
     */
    private int computeYMax(List<Integer> data) {
        if (data == null || data.isEmpty()) {
            return Y_MAX_MINIMUM;
        }
        int dataMax = Collections.max(data);
        // leave enough room above the highest point for the bubble decoration
        float paddingTop = chart_heart.getChartComputator().getContentRectMinusAllMargins().height();
        // The divisor's fraction is the share of the lower 6/7 of the content height that the
        // bubble needs beyond the 1/7 band and the view's top padding. Dividing by one minus that
        // share raises the top so dataMax sits lower by that share.
        float yMax2 = dataMax / (1 - (bubblePointDecorator.getBubbleHeight() - Y_DECORATION_GRADIENT_RATIO * paddingTop - chart_heart.getPaddingTop()) / (1.f - Y_DECORATION_GRADIENT_RATIO) / paddingTop);
        int yMax1 = (dataMax + Y_STEP - 1) / Y_STEP * Y_STEP;
        yMax1 = Math.max(yMax1, Y_MAX_MINIMUM);
        // The +1 always moves yMax2 to the next step strictly above it, so an exact 100 becomes
        // 120.
        yMax1 = Math.max(yMax1, ((int) (yMax2 / Y_STEP + 1)) * Y_STEP);
        return yMax1;
    }

    private void setupViewport(LineChartView chart, SleepChartModel.HeartRateData data) {
        List<Integer> values = data.getDataAsInt();
        int yMax1 = computeYMax(values);
        // Dividing by 6/7 puts yMax at 6/7 of the height. For example, 120 becomes 140.
        final float viewportTop = yMax1 / (1.f - Y_DECORATION_GRADIENT_RATIO);
        Viewport maxViewport = new Viewport(chart.getMaximumViewport());
        maxViewport.bottom = 0.f;
        maxViewport.top = viewportTop;
        Viewport currentViewport = new Viewport(maxViewport);

        float maxX = values.size() - 1;
        maxViewport.left = computeMaxViewportLeft();
        maxViewport.right = computeMaxViewportRight(values);
        // With n values, maxX is n-1. For n=7, 6.88 ≥ 6, so x 0 to 6 is shown (seven points) and
        // the rest scrolls. For n=6, 5.88 < 6, so the whole range -0.44 to 5.44 is shown. In the
        // scrolled case the current left is -0.44 + 0.44 = 0.
        if ((maxX + 0.88f) >= (X_AXIS_VISIBLE_LABELS - 1)) {
            currentViewport.left = maxViewport.left + EXTRA_VIEWPORT;
            currentViewport.right = X_AXIS_VISIBLE_LABELS - 1;
        } else {
            currentViewport.left = maxViewport.left;
            currentViewport.right = maxViewport.right;
        }

        chart.setMaximumViewport(maxViewport);
        chart.setCurrentViewport(currentViewport);
    }

    private float computeMaxViewportLeft() {
        return -EXTRA_VIEWPORT;
    }

    private float computeMaxViewportRight(List<Integer> values) {
        return (values.size() - 1) + EXTRA_VIEWPORT;
    }

    @SuppressWarnings("SameParameterValue")
    private LineChartData generateHeartDataInternal(SleepChartModel.HeartRateData heartRateData) {
        List<Integer> values = heartRateData.getDataAsInt();
        final List<String> xVals = heartRateData.xAxis;
        int yMax = computeYMax(values);

        List<Line> lines = new ArrayList<>();
        List<PointValue> pointValues = new ArrayList<>();
        for (int i = 0; i < values.size(); ++i) {
            // Each point gets a label formatted from heart_rate_chart_y_label with its value. The
            // line shows labels only for the selected point.
            pointValues.add(new PointValue(i, values.get(i)).setLabel(getString(R.string.heart_rate_chart_y_label, values.get(i))));
        }
        Line line = new Line(pointValues);
        line.setColor(ContextCompat.getColor(getFragmentContext(), R.color.heart_rate_chart_line));
        line.setStrokeWidth(2);
        line.setCubic(true);
        line.setHasLabels(true);
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        line.setHasPoints(true);
        line.setExtrapolate(true);
        lines.add(line);

        // decoration
        pointValues = new ArrayList<>();
        // A flat line at yMax spanning the whole maximum viewport, from -0.44 to n-1+0.44, so it
        // reaches both edges at any scroll position.
        pointValues.add(new PointValue(computeMaxViewportLeft(), yMax));
        pointValues.add(new PointValue(computeMaxViewportRight(values), yMax));
        Line lineDecoration = new Line(pointValues);
        lineDecoration.setColor(ContextCompat.getColor(getFragmentContext(), R.color.heart_rate_chart_decoration_line));
        lineDecoration.setStrokeWidth(2);
        lineDecoration.setCubic(true);
        lineDecoration.setFilled(true);
        lineDecoration.setHasLabels(false);
        lineDecoration.setHasLines(true);
        lineDecoration.setHasPoints(false);
        lineDecoration.setHasGradientToTransparent(true);
        lineDecoration.setFillDirectionReverted(true);
        lineDecoration.setAreaTransparency(Math.min(178, 255));
        lineDecoration.setExtrapolate(true);
        lines.add(lineDecoration);

        LineChartData data = new LineChartData(lines);

        List<AxisValue> xValues = new ArrayList<>();
        for (int i = 0; i < xVals.size(); i++) {
            xValues.add(new AxisValue(i).setLabel(xVals.get(i)));
        }

        List<AxisValue> yValues = generateYAxisValues(yMax);

        int axisTextColor = ContextCompat.getColor(getFragmentContext(), R.color.heart_rate_chart_text);
        int axisLineColor = ContextCompat.getColor(getFragmentContext(), R.color.heart_rate_chart_grid);
        float[] yAxisGridSpecs = new float[yMax / Y_STEP + 1];
        for (int i = 0; i < yAxisGridSpecs.length; ++i) {
            // Gives fractions of the viewport height. For yMax 120 there are 7 entries of i/6*6/7,
            // namely 0, 1/7, …, 6/7. These match the values 0, 20, …, 120 under a top of 140.
            yAxisGridSpecs[i] = i * 1.f / (yAxisGridSpecs.length - 1) * (1.f - Y_DECORATION_GRADIENT_RATIO);
        }

        int xAxisSpecsCount = 6;
        float[] xAxisGridSpecs = new float[xAxisSpecsCount];
        for (int i = 0; i < xAxisGridSpecs.length; ++i) {
            // Six fixed fractions, 0.125, 0.275, …, 0.875, spaced 0.15 apart whatever the number
            // of points.
            xAxisGridSpecs[i] = (i * 6 + 5) * 1.f / 40;
        }
        Axis axisX = new Axis().setValues(xValues).setHasLines(false).setHasSeparationLine(false).setLinesInsideChart(true).addGridSpecs(xAxisGridSpecs).setGridWidth(1.f).setGridColor(axisLineColor);
        // The fraction is (yMax + 10) divided by the viewport top. For yMax 120 that is 130/140,
        // about 0.93, half a step above the top label.
        axisX.setGridEnd((yMax + .5f * Y_STEP) * 1.f / (yMax / (1.f - Y_DECORATION_GRADIENT_RATIO)));
        axisX.setAxisMargin(getResources().getDimensionPixelOffset(R.dimen.my4dp)).setTextSize(12).setLineColor(axisTextColor).setTextColor(axisTextColor);
        Axis axisY = new Axis().setValues(yValues).setHasLines(false).setHasSeparationLine(false).setLinesInsideChart(true).addGridSpecs(yAxisGridSpecs).setGridWidth(getResources().getDimensionPixelSize(R.dimen.my1dp)).setGridColor(axisLineColor).setAxisMargin(getResources().getDimensionPixelOffset(R.dimen.my3dp)).setTextSize(12).setLineColor(axisTextColor).setTextColor(axisTextColor);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        data.setBaseValue(Float.NEGATIVE_INFINITY);
        return data;
    }

    private List<AxisValue> generateYAxisValues(int yMax) {
        List<AxisValue> results = new ArrayList<>();
        // yMax is always a multiple of 20, so the last label equals yMax. For example, 120 gives
        // seven labels from 0 to 120.
        for (int i = 0; i <= yMax; i += Y_STEP) {
            results.add(new AxisValue(i).setLabel(Integer.toString(i)));
        }
        return results;
    }

    private String getStringExtra(String key) {
        Bundle arguments = getArguments();
        // Returns null when the fragment has no arguments, instead of throwing.
        if (arguments != null)
            return arguments.getString(key);
        else
            return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy " + getStringExtra(EXTRA_DATE));
    }
}
