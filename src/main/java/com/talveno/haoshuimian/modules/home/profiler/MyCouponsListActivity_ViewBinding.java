/*
 * Binds the coupons activity's scroll view, empty-state container and RecyclerView, and sends taps
 * on ll_to_get_coupons and ll_get_coupons to onViewClicked. When only the activity is given, views
 * are looked up in its window's decor view. unbind nulls the fields, detaches both listeners and
 * then unbinds the base. A second unbind throws IllegalStateException.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class MyCouponsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCouponsListActivity target;

  /**
   * These two fields keep the clicked containers, view7f090638 for ll_to_get_coupons and
   * view7f0905e5 for ll_get_coupons, so unbind can detach their listeners.
   */
  private View view7f090638;

  private View view7f0905e5;

  public MyCouponsListActivity_ViewBinding(MyCouponsListActivity target) {
    // The decor view is the window's root view, so every required id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponsListActivity_ViewBinding(final MyCouponsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.myscrollview = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myscrollview'", MyScrollview.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both containers call one onViewClicked, which tells them apart by view id; the debouncing
    // listener ignores taps that repeat before the current click has been handled.
    view = Utils.findRequiredView(source, R.id.ll_to_get_coupons, "method 'onViewClicked'");
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_coupons, "method 'onViewClicked'");
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponsListActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myscrollview = null;
    target.ll_no_data = null;
    target.recyclerview = null;

    // The listeners capture target, so they are removed before the references are dropped to stop
    // the views from holding on to the activity.
    view7f090638.setOnClickListener(null);
    view7f090638 = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;

    super.unbind();
  }
}
