/*
 * Looks up SleepBedGuideActivity's step ViewPager in the layout after the base binding has run,
 * and clears it again on unbind. Unbind works once: a second call throws.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class SleepBedGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepBedGuideActivity target;

  public SleepBedGuideActivity_ViewBinding(SleepBedGuideActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SleepBedGuideActivity_ViewBinding(SleepBedGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.step_viewPager is missing or is not a ViewPager. The field description is
    // used in that error message.
    target.stepViewPager = Utils.findRequiredViewAsType(source, R.id.step_viewPager, "field 'stepViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SleepBedGuideActivity target = this.target;
    // A second unbind finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepViewPager = null;

    super.unbind();
  }
}
