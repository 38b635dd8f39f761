/*
 * Finds the step text and step number views in an inflated step row and stores them in the holder;
 * unbind later sets both to null. A repeated unbind throws IllegalStateException because target
 * has already been cleared, so each binding is released exactly once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicDetailGuidanceAdapter$StepViewHolder_ViewBinding implements Unbinder {
  private MusicDetailGuidanceAdapter.StepViewHolder target;

  public MusicDetailGuidanceAdapter$StepViewHolder_ViewBinding(
      MusicDetailGuidanceAdapter.StepViewHolder target, View source) {
    this.target = target;

    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.tv_stepnum = Utils.findRequiredViewAsType(source, R.id.tv_stepnum, "field 'tv_stepnum'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicDetailGuidanceAdapter.StepViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
    target.tv_stepnum = null;
  }
}
