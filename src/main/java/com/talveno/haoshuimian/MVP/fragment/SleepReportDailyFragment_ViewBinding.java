/*
 * Binds twelve views of SleepReportDailyFragment (the five charts, their five Y-axis label views,
 * the scroll view and the no-data view) from the inflated layout into the fragment's fields, and
 * clears them in unbind. The base binding is built first and released last.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.chart.LineChart;
import com.talveno.haoshuimian.view.chart.NewLineChartAxisXY;
import com.talveno.haoshuimian.view.scrollview.WebViewScrollview;

public class SleepReportDailyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepReportDailyFragment target;

  /**
   * Every lookup throws at construction if the id is absent or the view has another type, so the
   * fragment never sees a partly bound layout.
   */
  public SleepReportDailyFragment_ViewBinding(SleepReportDailyFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fields are assigned directly on the fragment, so its @BindView fields must stay non-private
    // with these types.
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
    target.version4NoDataView = Utils.findRequiredViewAsType(source, R.id.sleep_report_no_data, "field 'version4NoDataView'", Version4NoDataView.class);
  }

  @Override
  public void unbind() {
    SleepReportDailyFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any delayed task or listener in the fragment that touches these fields would
    // read null.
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
    target.version4NoDataView = null;

    // Base bindings are released only after this class's own fields.
    super.unbind();
  }
}
