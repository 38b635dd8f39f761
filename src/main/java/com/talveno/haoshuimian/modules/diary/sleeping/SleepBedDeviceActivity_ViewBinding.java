/*
 * Connects SleepBedDeviceActivity's unbind text and fragment container to its fields and sends
 * debounced taps on the unbind text to onViewClick; unbind clears both fields and the listener and
 * may run only once.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class SleepBedDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepBedDeviceActivity target;

  /**
   * The unbind text as a click source, kept so unbind can remove its listener.
   */
  private View view2131299618;

  public SleepBedDeviceActivity_ViewBinding(SleepBedDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepBedDeviceActivity_ViewBinding(final SleepBedDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClick'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    view2131299618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound only as a field; the container has no listener, so unbind only nulls it.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SleepBedDeviceActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnbind = null;
    target.frameLayout = null;

    view2131299618.setOnClickListener(null);
    view2131299618 = null;

    super.unbind();
  }
}
