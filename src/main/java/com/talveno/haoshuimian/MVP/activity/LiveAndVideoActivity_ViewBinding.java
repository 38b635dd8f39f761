/*
 * Binds the views and the live button click of LiveAndVideoActivity, and releases them again. The
 * constructor looks up each annotated field by id in the given root view and assigns it on the
 * activity, then hooks live_button_click to onViewClicked. unbind clears all of these before the
 * base binding clears its own.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class LiveAndVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveAndVideoActivity target;

  /**
   * Holds the live button so unbind can detach its listener.
   */
  private View view7f0905a0;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public LiveAndVideoActivity_ViewBinding(LiveAndVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveAndVideoActivity_ViewBinding(final LiveAndVideoActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain every one of these views.
    target.liveHeaderImg = Utils.findRequiredViewAsType(source, R.id.live_header_img, "field 'liveHeaderImg'", ImageView.class);
    target.liveHeaderTitle = Utils.findRequiredViewAsType(source, R.id.live_header_title, "field 'liveHeaderTitle'", TextView.class);
    target.liveHeaderContent = Utils.findRequiredViewAsType(source, R.id.live_header_content, "field 'liveHeaderContent'", TextView.class);
    target.liveIndicator = Utils.findRequiredViewAsType(source, R.id.live_and_video_indicator, "field 'liveIndicator'", XTabLayout.class);
    target.liveViewPager = Utils.findRequiredViewAsType(source, R.id.live_view_pager, "field 'liveViewPager'", ViewPager.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", ConstraintLayout.class);
    view7f0905a0 = Utils.findRequiredView(source, R.id.live_button_click, "method 'onViewClicked'");
    // The debouncing listener drops clicks arriving in quick succession, which keeps a fast double
    // tap from starting the live room twice.
    view7f0905a0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveAndVideoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveHeaderImg = null;
    target.liveHeaderTitle = null;
    target.liveHeaderContent = null;
    target.liveIndicator = null;
    target.liveViewPager = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.app_bar_layout = null;
    target.divider = null;
    target.head_layout = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view7f0905a0.setOnClickListener(null);
    view7f0905a0 = null;

    super.unbind();
  }
}
