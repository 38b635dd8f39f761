/*
 * Binds five views of SleepReportBreathFragment's report (title, list, scroll view, no-data view
 * and content container) from an inflated layout into the fragment's fields, and clears them again
 * in unbind. The base binding is built first and released last, so the superclass's bindings cover
 * the whole life of this class's own. Each lookup fails at construction if the layout lacks the id
 * or the view has another type.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class SleepReportBreathFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepReportBreathFragment target;

  public SleepReportBreathFragment_ViewBinding(SleepReportBreathFragment target, View source) {
    super(target, source);
    this.target = target;

    // The fragment fields are written directly, so they must stay non-private and keep these exact
    // types.
    target.sleepReportBreathTitle = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_title, "field 'sleepReportBreathTitle'", TextView.class);
    target.sleepReportBreathRcy = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_rcy, "field 'sleepReportBreathRcy'", RecyclerView.class);
    target.sleepReportBreathScroll = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_scroll, "field 'sleepReportBreathScroll'", MyScrollview.class);
    target.sleepReportBreathNoData = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_no_data, "field 'sleepReportBreathNoData'", Version4NoDataView.class);
    target.sleepReportBreathShow = Utils.findRequiredViewAsType(source, R.id.sleep_report_breath_show, "field 'sleepReportBreathShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepReportBreathFragment target = this.target;
    // unbind can run once only: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepReportBreathTitle = null;
    target.sleepReportBreathRcy = null;
    target.sleepReportBreathScroll = null;
    target.sleepReportBreathNoData = null;
    target.sleepReportBreathShow = null;

    // The base class releases its own bindings only after this class's fields are cleared.
    super.unbind();
  }
}
