/*
 * Connects SleepBedUnBindFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's package-private fields, and routes clicks on the bind button and
 * the mattress row to the fragment's onViewClicked. unbind reverses this: it clears the fragment
 * fields and detaches the listeners before handing off to the base binding.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.widget.circleprogressbar.SleepDeviceProgressBar;

public class SleepBedUnBindFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment. It is set to null once unbinding starts, which
   * marks the binding as spent.
   */
  private SleepBedUnBindFragment target;

  /**
   * The raw clickable views are kept separately from the typed fragment fields, so unbind can
   * remove their listeners after the fragment fields are nulled.
   */
  private View tvBindDeviceView;

  private View llMattressDetailView;

  public SleepBedUnBindFragment_ViewBinding(final SleepBedUnBindFragment target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw if the layout has no view with that id, or if the view has
    // the wrong type. The message string names the field in that error.
    target.imgHeartRate = Utils.findRequiredViewAsType(source, R.id.unbind_progress, "field 'imgHeartRate'", SleepDeviceProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bind_device, "field 'tvBindDevice' and method 'onViewClicked'");
    target.tvBindDevice = Utils.castView(view, R.id.tv_bind_device, "field 'tvBindDevice'", TextView.class);
    tvBindDeviceView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one is processed. Both listeners forward to the same onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mattress_detail, "field 'llMattressDetail' and method 'onViewClicked'");
    target.llMattressDetail = Utils.castView(view, R.id.ll_mattress_detail, "field 'llMattressDetail'", LinearLayout.class);
    llMattressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepBedUnBindFragment target = this.target;
    // A second call to unbind fails fast here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeartRate = null;
    target.tvBindDevice = null;
    target.llMattressDetail = null;

    tvBindDeviceView.setOnClickListener(null);
    tvBindDeviceView = null;
    llMattressDetailView.setOnClickListener(null);
    llMattressDetailView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
