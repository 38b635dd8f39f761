/*
 * Binds SleepBedGuide1Fragment's confirm button field and attaches debounced click listeners to it
 * and to step_tv_right. step_tv_right has no fragment field and is tracked only in view7f090a81.
 * unbind clears the field, removes both listeners and then calls the base unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class SleepBedGuide1Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepBedGuide1Fragment target;

  private View view7f090352;

  private View view7f090a81;

  public SleepBedGuide1Fragment_ViewBinding(final SleepBedGuide1Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws during binding if guide1_btn_confirm is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.guide1_btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.guide1_btn_confirm, "field 'btnConfirm'", Button.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only the click is bound here, because the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.step_tv_right, "method 'onViewClick'");
    view7f090a81 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepBedGuide1Fragment target = this.target;
    // The first unbind sets target to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090a81.setOnClickListener(null);
    view7f090a81 = null;

    super.unbind();
  }
}
