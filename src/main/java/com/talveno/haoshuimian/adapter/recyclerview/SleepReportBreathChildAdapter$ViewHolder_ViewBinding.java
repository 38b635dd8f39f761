/*
 * Binds the colour swatch view and the title text of a legend row into
 * SleepReportBreathChildAdapter.ViewHolder by id, and nulls them again on unbind. The swatch is
 * looked up as a plain View, so any view type at that id satisfies it. unbind can run only once
 * before it throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepReportBreathChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepReportBreathChildAdapter.ViewHolder target;

  @UiThread
  public SleepReportBreathChildAdapter$ViewHolder_ViewBinding(
      SleepReportBreathChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemSleepReportChildHead = Utils.findRequiredView(source, R.id.item_sleep_report_child_head, "field 'itemSleepReportChildHead'");
    target.itemSleepReportChildTitle = Utils.findRequiredViewAsType(source, R.id.item_sleep_report_child_title, "field 'itemSleepReportChildTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepReportBreathChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSleepReportChildHead = null;
    target.itemSleepReportChildTitle = null;
  }
}
