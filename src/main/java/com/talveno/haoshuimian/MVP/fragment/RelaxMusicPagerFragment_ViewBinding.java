/*
 * Fills the fragment's four view fields from the inflated layout by id and routes clicks on the
 * purchase banner to onClickView. unbind undoes this, clearing the fields and the listener so the
 * views aren't held after teardown.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;

public class RelaxMusicPagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RelaxMusicPagerFragment target;

  private View tvClickToBuyMusicView;

  @UiThread
  public RelaxMusicPagerFragment_ViewBinding(final RelaxMusicPagerFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, so layout and fields
    // must stay in step.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_to_buy_music, "field 'tv_click_to_buy_music' and method 'onClickView'");
    target.tv_click_to_buy_music = Utils.castView(view, R.id.tv_click_to_buy_music, "field 'tv_click_to_buy_music'", TextView.class);
    // Kept so that unbind can detach the listener from the same view.
    tvClickToBuyMusicView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens at most one purchase
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelaxMusicPagerFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tab_layout = null;
    target.loading_view = null;
    target.tv_click_to_buy_music = null;

    tvClickToBuyMusicView.setOnClickListener(null);
    tvClickToBuyMusicView = null;

    super.unbind();
  }
}
