/*
 * Binds recyclerview and tvNoData of SleepBedListActivity after the base binding has bound its own
 * views from the same source. unbind nulls these two fields before calling the base unbind. A
 * second call throws because target was cleared the first time.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepBedListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepBedListActivity target;

  public SleepBedListActivity_ViewBinding(SleepBedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepBedListActivity_ViewBinding(SleepBedListActivity target, View source) {
    // The base binding runs first so the BaseActivity views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepBedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvNoData = null;

    super.unbind();
  }
}
