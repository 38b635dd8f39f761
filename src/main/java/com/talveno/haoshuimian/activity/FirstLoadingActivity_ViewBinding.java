/*
 * Finds and assigns FirstLoadingActivity's pager and indicator views, searching the window's decor
 * view when no source is given. unbind clears both fields. A required view that is missing or of
 * another type makes construction throw.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FirstLoadingActivity_ViewBinding implements Unbinder {
  private FirstLoadingActivity target;

  public FirstLoadingActivity_ViewBinding(FirstLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstLoadingActivity_ViewBinding(FirstLoadingActivity target, View source) {
    this.target = target;

    target.viewpagerLoading = Utils.findRequiredViewAsType(source, R.id.viewpager_loading, "field 'viewpagerLoading'", ViewPager.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    FirstLoadingActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled, because no listeners were attached here.
    target.viewpagerLoading = null;
    target.loadingIndicator = null;
  }
}
