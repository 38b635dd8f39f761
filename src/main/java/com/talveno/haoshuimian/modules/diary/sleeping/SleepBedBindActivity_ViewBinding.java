/*
 * Connects SleepBedBindActivity's title and loading bar to their fields and routes debounced taps
 * on the loading bar to onViewClick; unbind reverses this once and throws if called again.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.widget.circleprogressbar.SleepDeviceLoadingBar;

public class SleepBedBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepBedBindActivity target;

  /**
   * The loading bar as a click source, kept so unbind can detach its listener.
   */
  private View view2131298841;

  public SleepBedBindActivity_ViewBinding(SleepBedBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepBedBindActivity_ViewBinding(final SleepBedBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an error naming the field if the title view is missing or is not a TextView.
    target.tvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_bind_title, "field 'tvBindTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sleepDeviceLoadingBar, "field 'sleepDeviceLoadingBar' and method 'onViewClick'");
    // One lookup serves both the field and the click listener for the loading bar.
    target.sleepDeviceLoadingBar = Utils.castView(view, R.id.sleepDeviceLoadingBar, "field 'sleepDeviceLoadingBar'", SleepDeviceLoadingBar.class);
    view2131298841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepBedBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindTitle = null;
    target.sleepDeviceLoadingBar = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view2131298841.setOnClickListener(null);
    view2131298841 = null;

    super.unbind();
  }
}
