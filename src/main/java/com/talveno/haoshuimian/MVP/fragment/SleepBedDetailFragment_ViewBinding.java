/*
 * Binds SleepBedDetailFragment's eleven view fields to their layout ids and routes clicks on the
 * sleep-detail and exception texts to onViewClick. The two clickable views are also kept in
 * view7f090ce4 and view7f090bff so unbind can remove their listeners. unbind reverses everything:
 * it nulls the fields, detaches both listeners, then calls the base unbind, and a second call
 * throws.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.widget.circleprogressbar.SleepDeviceProgressBar;

public class SleepBedDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepBedDetailFragment target;

  private View view7f090ce4;

  private View view7f090bff;

  public SleepBedDetailFragment_ViewBinding(final SleepBedDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field.
    target.tvSleepStatistical = Utils.findRequiredViewAsType(source, R.id.tv_sleep_statistical, "field 'tvSleepStatistical'", TextView.class);
    target.tvGoBedTime = Utils.findRequiredViewAsType(source, R.id.tv_go_bed_time, "field 'tvGoBedTime'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.tvSleepDuration = Utils.findRequiredViewAsType(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'", TextView.class);
    target.tvAverageHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_average_heart_rate, "field 'tvAverageHeartRate'", TextView.class);
    target.tvMaxHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_max_heart_rate, "field 'tvMaxHeartRate'", TextView.class);
    target.tvMinHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_min_heart_rate, "field 'tvMinHeartRate'", TextView.class);
    target.llSleepStatistical = Utils.findRequiredViewAsType(source, R.id.ll_sleep_statistical, "field 'llSleepStatistical'", LinearLayout.class);
    // Clickable views are fetched as plain View first, because that reference is needed both to
    // attach the listener and to detach it in unbind.
    view = Utils.findRequiredView(source, R.id.tv_sleep_detail, "field 'tvSleepDetail' and method 'onViewClick'");
    target.tvSleepDetail = Utils.castView(view, R.id.tv_sleep_detail, "field 'tvSleepDetail'", TextView.class);
    view7f090ce4 = view;
    // Filters rapid repeated clicks before passing the view to onViewClick, which then branches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exception, "field 'tvException' and method 'onViewClick'");
    target.tvException = Utils.castView(view, R.id.tv_exception, "field 'tvException'", TextView.class);
    view7f090bff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mainProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, "field 'mainProgressBar'", SleepDeviceProgressBar.class);
  }

  @Override
  public void unbind() {
    SleepBedDetailFragment target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSleepStatistical = null;
    target.tvGoBedTime = null;
    target.tvSleepTime = null;
    target.tvSleepDuration = null;
    target.tvAverageHeartRate = null;
    target.tvMaxHeartRate = null;
    target.tvMinHeartRate = null;
    target.llSleepStatistical = null;
    target.tvSleepDetail = null;
    target.tvException = null;
    target.mainProgressBar = null;

    // Removing the listeners stops these views from holding the fragment after unbinding.
    view7f090ce4.setOnClickListener(null);
    view7f090ce4 = null;
    view7f090bff.setOnClickListener(null);
    view7f090bff = null;

    // The base unbind runs last, after this subclass has cleared its own fields.
    super.unbind();
  }
}
