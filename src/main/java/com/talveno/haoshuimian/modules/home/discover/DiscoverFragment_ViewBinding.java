/*
 * Connects DiscoverFragment's tab layout and pager fields to views found by ID in the source view,
 * and clears them again in unbind. A second unbind call throws IllegalStateException because
 * target is nulled on the first call.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class DiscoverFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabDiscover = Utils.findRequiredViewAsType(source, R.id.tab_discover, "field 'tabDiscover'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_discover, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDiscover = null;
    target.viewpager = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
