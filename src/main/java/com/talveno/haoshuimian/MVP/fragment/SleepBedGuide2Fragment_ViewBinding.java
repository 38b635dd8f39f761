/*
 * Attaches debounced click listeners to guide2_btn_confirm and step_tv_left that call
 * SleepBedGuide2Fragment.onViewClick. Each view is kept in a field so unbind can detach its
 * listener. No fragment fields are assigned, because the fragment declares none for these views.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class SleepBedGuide2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private SleepBedGuide2Fragment target;

  private View view7f090353;

  private View view7f090a80;

  public SleepBedGuide2Fragment_ViewBinding(final SleepBedGuide2Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if the layout lacks guide2_btn_confirm.
    view = Utils.findRequiredView(source, R.id.guide2_btn_confirm, "method 'onViewClick'");
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_tv_left, "method 'onViewClick'");
    view7f090a80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepBedGuide2Fragment target = this.target;
    // Fails on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Only the listeners need clearing here, since no target fields were set, and the base unbind
    // runs last.
    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f090a80.setOnClickListener(null);
    view7f090a80 = null;

    super.unbind();
  }
}
