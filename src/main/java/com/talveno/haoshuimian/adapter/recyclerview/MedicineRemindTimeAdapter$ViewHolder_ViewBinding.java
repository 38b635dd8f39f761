/*
 * Finds the name and time TextViews of a reminder time row by id and stores them in the holder,
 * throwing if either is missing. unbind() nulls both fields and works only once, because a second
 * call finds target already null and throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MedicineRemindTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineRemindTimeAdapter.ViewHolder target;

  public MedicineRemindTimeAdapter$ViewHolder_ViewBinding(MedicineRemindTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineRemindTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
  }
}
