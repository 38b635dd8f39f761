/*
 * Connects SleepDiaryNewFragment to its layout. The constructor fills eight view fields on the
 * fragment and routes clicks from tv_come_to_today and smrj_add_device to the fragment's
 * onViewClicked. unbind nulls those fields and removes the listeners. This is why the fragment's
 * presenter callbacks check for null views before touching them.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class SleepDiaryNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null at the start of unbind, and used to detect a second unbind call.
   */
  private SleepDiaryNewFragment target;

  private View tvComeToTodayView;

  /**
   * The add-device click target has no field on the fragment. This reference is the only handle
   * unbind has to remove its listener.
   */
  private View smrjAddDeviceView;

  public SleepDiaryNewFragment_ViewBinding(final SleepDiaryNewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type. The quoted text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_unWrite = Utils.findRequiredViewAsType(source, R.id.tv_not_finish, "field 'tv_unWrite'", TextView.class);
    target.tv_new_device = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tv_new_device'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    View view;
    // This view is both a fragment field and a click target, so it is looked up once, cast for the
    // field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_come_to_today, "field 'tv_come_to_today' and method 'onViewClicked'");
    target.tv_come_to_today = Utils.castView(view, R.id.tv_come_to_today, "field 'tv_come_to_today'", TextView.class);
    tvComeToTodayView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled. Both targets share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_add_device = Utils.findRequiredViewAsType(source, R.id.img_add_device, "field 'img_add_device'", ImageView.class);
    // Only a click listener is attached here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.smrj_add_device, "method 'onViewClicked'");
    smrjAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepDiaryNewFragment target = this.target;
    // Unbinding twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null. Presenter callbacks that run
    // after this point hit the null checks in onGetDiaryDataSuccess and onGetDiaryDataFailed.
    target.recyclerview = null;
    target.tv_unWrite = null;
    target.tv_new_device = null;
    target.ll_data = null;
    target.rl_no_data = null;
    target.tv_info = null;
    target.tv_come_to_today = null;
    target.img_add_device = null;

    tvComeToTodayView.setOnClickListener(null);
    tvComeToTodayView = null;
    smrjAddDeviceView.setOnClickListener(null);
    smrjAddDeviceView = null;

    // The base binding is released after this class's own references.
    super.unbind();
  }
}
