/*
 * Connects a SleepBedListAdapter.MyViewHolder to the alarm title, time and content text views of
 * its row, and later detaches them. The constructor looks up each view by id in the source view
 * and assigns it to the holder field, and ButterKnife's required lookup throws if a view is absent
 * or not a TextView. unbind nulls the fields and may be called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepBedListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SleepBedListAdapter.MyViewHolder target;

  @UiThread
  public SleepBedListAdapter$MyViewHolder_ViewBinding(SleepBedListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvAlarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_alarm_title, "field 'tvAlarmTitle'", TextView.class);
    target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
    target.tvAlarmContent = Utils.findRequiredViewAsType(source, R.id.tv_alarm_content, "field 'tvAlarmContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepBedListAdapter.MyViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlarmTitle = null;
    target.tvAlarmTime = null;
    target.tvAlarmContent = null;
  }
}
