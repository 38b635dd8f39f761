/*
 * Binds the step text of a RelaxMusicGuidanceAdapter.StepViewHolder from its row view and clears
 * it on unbind, which each binding permits once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RelaxMusicGuidanceAdapter$StepViewHolder_ViewBinding implements Unbinder {
  private RelaxMusicGuidanceAdapter.StepViewHolder target;

  @UiThread
  public RelaxMusicGuidanceAdapter$StepViewHolder_ViewBinding(
      RelaxMusicGuidanceAdapter.StepViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming tv_step if the layout has no TextView with this id.
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelaxMusicGuidanceAdapter.StepViewHolder target = this.target;
    // The first unbind nulls target, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step = null;
  }
}
