/*
 * Connects RelaxMusicActivity's annotated fields and click handlers to the views under a given
 * root, and undoes the connection in unbind. The constructor looks up each view by id, with
 * failure if a view is missing or has the wrong type, and assigns it to the activity's fields. The
 * close and share buttons forward debounced clicks to onClickView. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class RelaxMusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RelaxMusicActivity target;

  private View btnClose;

  private View btnShare;

  public RelaxMusicActivity_ViewBinding(RelaxMusicActivity target) {
    // With no root given, the lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RelaxMusicActivity_ViewBinding(final RelaxMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.layoutGuider = Utils.findRequiredViewAsType(source, R.id.layout_guider, "field 'layoutGuider'", LinearLayout.class);
    target.page_indicator = Utils.findRequiredView(source, R.id.page_indicator, "field 'page_indicator'");
    // The button views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickView'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickView'");
    btnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // dot_1 is placed before dot_2, so list index 0 matches ViewPager page 0.
    target.dots = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.dot_1, "field 'dots'"), 
        Utils.findRequiredView(source, R.id.dot_2, "field 'dots'"));
  }

  @Override
  public void unbind() {
    RelaxMusicActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.drawer_layout = null;
    target.animationView = null;
    target.layoutGuider = null;
    target.page_indicator = null;
    target.dots = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
    btnShare.setOnClickListener(null);
    btnShare = null;

    super.unbind();
  }
}
