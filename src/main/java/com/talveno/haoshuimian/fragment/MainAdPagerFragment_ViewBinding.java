/*
 * Looks up the pager and the indicator for MainAdPagerFragment and attaches click listeners to the
 * close and "more" views, both routed to onClickView. unbind reverses all of it. It implements
 * Unbinder directly, since MainAdPagerFragment extends a plain Fragment rather than BaseFragment.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainAdPagerFragment_ViewBinding implements Unbinder {
  private MainAdPagerFragment target;

  /**
   * Holds the close view so that unbind can remove its click listener.
   */
  private View view7f090663;

  /**
   * Holds the "more" view for the same reason.
   */
  private View view7f090665;

  public MainAdPagerFragment_ViewBinding(final MainAdPagerFragment target, View source) {
    this.target = target;

    View view;
    target.main_ad_vp = Utils.findRequiredViewAsType(source, R.id.main_ad_vp, "field 'main_ad_vp'", ViewPager.class);
    target.magic_indicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magic_indicator3'", MagicIndicator.class);
    // Throws if the layout has no close view, so the layout must contain both click targets.
    view = Utils.findRequiredView(source, R.id.main_ad_close_click, "method 'onClickView'");
    view7f090663 = view;
    // The debouncing listener suppresses repeat clicks fired in quick succession before it
    // forwards them to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_ad_more_click, "method 'onClickView'");
    view7f090665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainAdPagerFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_ad_vp = null;
    target.magic_indicator3 = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
    view7f090665.setOnClickListener(null);
    view7f090665 = null;
  }
}
