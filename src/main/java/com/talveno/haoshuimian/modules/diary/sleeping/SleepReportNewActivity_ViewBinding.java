/*
 * Connects SleepReportNewActivity's annotated view fields to views looked up by id, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * lookup root. The two-argument constructor first lets BaseActivity_ViewBinding bind its fields,
 * then finds each chart, axis and scroll view.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.chart.LineChart;
import com.talveno.haoshuimian.view.chart.NewLineChartAxisXY;
import com.talveno.haoshuimian.view.scrollview.WebViewScrollview;

public class SleepReportNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepReportNewActivity target;

  public SleepReportNewActivity_ViewBinding(SleepReportNewActivity target) {
    // Using the decor view means the lookup covers the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SleepReportNewActivity_ViewBinding(SleepReportNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if a view with that id is missing or is not the given class.
    // The quoted field name appears in that error.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", LineChart.class);
    target.chart3 = Utils.findRequiredViewAsType(source, R.id.chart3, "field 'chart3'", LineChart.class);
    target.chart4 = Utils.findRequiredViewAsType(source, R.id.chart4, "field 'chart4'", LineChart.class);
    target.reportScroll = Utils.findRequiredViewAsType(source, R.id.report_scroll, "field 'reportScroll'", WebViewScrollview.class);
    target.chartY = Utils.findRequiredViewAsType(source, R.id.chart_y, "field 'chartY'", NewLineChartAxisXY.class);
    target.chartY1 = Utils.findRequiredViewAsType(source, R.id.chart_y1, "field 'chartY1'", NewLineChartAxisXY.class);
    target.chartY2 = Utils.findRequiredViewAsType(source, R.id.chart_y2, "field 'chartY2'", NewLineChartAxisXY.class);
    target.chartY3 = Utils.findRequiredViewAsType(source, R.id.chart_y3, "field 'chartY3'", NewLineChartAxisXY.class);
    target.chartY4 = Utils.findRequiredViewAsType(source, R.id.chart_y4, "field 'chartY4'", NewLineChartAxisXY.class);
  }

  @Override
  public void unbind() {
    SleepReportNewActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. super.unbind then clears
    // the base class's fields.
    target.chart = null;
    target.chart1 = null;
    target.chart2 = null;
    target.chart3 = null;
    target.chart4 = null;
    target.reportScroll = null;
    target.chartY = null;
    target.chartY1 = null;
    target.chartY2 = null;
    target.chartY3 = null;
    target.chartY4 = null;

    super.unbind();
  }
}
