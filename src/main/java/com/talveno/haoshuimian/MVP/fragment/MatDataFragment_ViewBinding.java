/*
 * Binds the mat-data fragment's views from its inflated layout into the fragment's fields, and
 * clears them again on unbind. The constructor looks up each view by id and type, and fails if a
 * view is absent or of the wrong type. unbind nulls the same fields before handing off to the base
 * binding, so the base class binds its own views first and releases them last.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.SleepInfoView;

import lecho.lib.hellocharts.view.LineChartView;

public class MatDataFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MatDataFragment target;

  public MatDataFragment_ViewBinding(MatDataFragment target, View source) {
    super(target, source);

    this.target = target;

    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.chart_heart = Utils.findRequiredViewAsType(source, R.id.chart_heart, "field 'chart_heart'", LineChartView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    // The six sleep-info views go into one list in this fixed order, so any code that indexes
    // sleepInfoViews depends on it. listFilteringNull drops null entries, though each lookup here
    // is required.
    target.sleepInfoViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sleep_info_length, "field 'sleepInfoViews'", SleepInfoView.class),
        Utils.findRequiredViewAsType(source, R.id.sleep_info_fanshen, "field 'sleepInfoViews'", SleepInfoView.class),
        Utils.findRequiredViewAsType(source, R.id.sleep_info_deep_sleep_length, "field 'sleepInfoViews'", SleepInfoView.class),
        Utils.findRequiredViewAsType(source, R.id.sleep_info_shallow_sleep_length, "field 'sleepInfoViews'", SleepInfoView.class),
        Utils.findRequiredViewAsType(source, R.id.sleep_info_in_bed, "field 'sleepInfoViews'", SleepInfoView.class),
        Utils.findRequiredViewAsType(source, R.id.sleep_info_out_bed, "field 'sleepInfoViews'", SleepInfoView.class));
  }

  @Override public void unbind() {
    MatDataFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.chart_heart = null;
    target.loading_view = null;
    target.sleepInfoViews = null;

    super.unbind();
  }
}
