/*
 * Wires the six views of a breath-report row into the fields of
 * SleepReportBreathAdapter.ViewHolder, and later clears them. ButterKnife.bind in the holder's
 * constructor creates this binder. Its constructor looks up each view by id in the inflated row
 * and casts it to the field's type, and unbind nulls the same fields. The binder keeps the holder
 * only until unbind, so each binding can be unbound once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.chart.PieChartView;

public class SleepReportBreathAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepReportBreathAdapter.ViewHolder target;

  @UiThread
  public SleepReportBreathAdapter$ViewHolder_ViewBinding(SleepReportBreathAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or holds
    // a view of another type, so the layout and these fields must change together.
    target.itemSleepReportTitle = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_title, "field 'itemSleepReportTitle'", TextView.class);
    target.itemSleepReportContent = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_content, "field 'itemSleepReportContent'", TextView.class);
    target.itemSleepReportPie = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_pie, "field 'itemSleepReportPie'", PieChartView.class);
    target.itemSleepReportPieRcy = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_pie_rcy, "field 'itemSleepReportPieRcy'", RecyclerView.class);
    target.itemSleepReportShow = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_show, "field 'itemSleepReportShow'", LinearLayout.class);
    target.itemSleepReportNoShow = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_no_show, "field 'itemSleepReportNoShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepReportBreathAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSleepReportTitle = null;
    target.itemSleepReportContent = null;
    target.itemSleepReportPie = null;
    target.itemSleepReportPieRcy = null;
    target.itemSleepReportShow = null;
    target.itemSleepReportNoShow = null;
  }
}
