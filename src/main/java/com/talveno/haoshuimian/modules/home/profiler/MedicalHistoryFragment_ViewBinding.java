/*
 * Binds MedicalHistoryFragment's two RecyclerViews and six result TextViews from the source view,
 * and sends taps on six row containers to the fragment's one onViewClicked handler. The
 * constructor looks up every view and attaches the listeners, and unbind undoes both. Each click
 * container is kept in its own field so unbind can detach its listener later. The target reference
 * is cleared on the first unbind, so a second call throws IllegalStateException instead of running
 * again.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicalHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can null the fragment's fields; a null value here marks that the bindings were
   * already cleared.
   */
  private MedicalHistoryFragment target;

  /**
   * Each of these six View fields holds one clicked container, for example view7f0905f6 holds
   * ll_lose_sleep, so unbind can remove its listener.
   */
  private View view7f0905f6;

  private View view7f0905ee;

  private View view7f0905e9;

  private View view7f0905e3;

  private View view7f0905ed;

  private View view7f0905f3;

  public MedicalHistoryFragment_ViewBinding(final MedicalHistoryFragment target, View source) {
    // The base binding runs first, so the base class's views are bound before this subclass binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted text names the field in that error.
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.historyT4Rv = Utils.findRequiredViewAsType(source, R.id.history_t4_rv, "field 'historyT4Rv'", RecyclerView.class);
    target.tv_lose_sleep_result = Utils.findRequiredViewAsType(source, R.id.tv_lose_sleep_result, "field 'tv_lose_sleep_result'", TextView.class);
    target.tv_eat_medicine_result = Utils.findRequiredViewAsType(source, R.id.tv_eat_medicine_result, "field 'tv_eat_medicine_result'", TextView.class);
    target.tv_history_result = Utils.findRequiredViewAsType(source, R.id.tv_history_result, "field 'tv_history_result'", TextView.class);
    target.tv_family_history = Utils.findRequiredViewAsType(source, R.id.tv_family_history, "field 'tv_family_history'", TextView.class);
    target.tv_dh_result = Utils.findRequiredViewAsType(source, R.id.tv_dh_result, "field 'tv_dh_result'", TextView.class);
    target.tv_leg_result = Utils.findRequiredViewAsType(source, R.id.tv_leg_result, "field 'tv_leg_result'", TextView.class);
    // All six containers call the same onViewClicked, so the fragment has to tell them apart by
    // the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_lose_sleep, "method 'onViewClicked'");
    view7f0905f6 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps that arrive before the current
    // click has been handled, so a fast double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_eat_medicine, "method 'onViewClicked'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_history, "method 'onViewClicked'");
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_dh, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leg_s, "method 'onViewClicked'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalHistoryFragment target = this.target;
    // Guards against a second unbind; without it the fields below would be nulled twice and the
    // base would be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRv = null;
    target.historyT4Rv = null;
    target.tv_lose_sleep_result = null;
    target.tv_eat_medicine_result = null;
    target.tv_history_result = null;
    target.tv_family_history = null;
    target.tv_dh_result = null;
    target.tv_leg_result = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the fragment after unbind.
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;

    // The base is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
