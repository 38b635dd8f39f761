/*
 * Binds MusicActivity's search bar, tab layout, pager and status-bar placeholder to the activity's
 * fields from a root view. It sends clicks on the back icon, the search field and the search frame
 * to onViewClicked. The single-argument constructor uses the window's decor view as the root. The
 * clickable views are kept so that unbind can detach them: it nulls the fields, clears the
 * listeners and then defers to the base binding, and it throws if it is called twice.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicActivity target;

  private View imgSearchBackView;

  private View etSearchView;

  private View frSearchView;

  public MusicActivity_ViewBinding(MusicActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_search_back, "field 'imgSearchBack' and method 'onViewClicked'");
    target.imgSearchBack = Utils.castView(view, R.id.img_search_back, "field 'imgSearchBack'", ImageView.class);
    imgSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text also gets a click listener, matching the et_search case in onViewClicked that
    // opens search.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tabMusic = Utils.findRequiredViewAsType(source, R.id.tab_music, "field 'tabMusic'", XTabLayout.class);
    target.musicViewpager = Utils.findRequiredViewAsType(source, R.id.music_viewpager, "field 'musicViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fr_search, "field 'frSearch' and method 'onViewClicked'");
    target.frSearch = Utils.castView(view, R.id.fr_search, "field 'frSearch'", FrameLayout.class);
    frSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, since the field only needs its visibility set.
    target.topPlaceHolder = Utils.findRequiredView(source, R.id.top_place_holder, "field 'topPlaceHolder'");
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind fails fast instead of clearing listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearchBack = null;
    target.etSearch = null;
    target.llTopTitle = null;
    target.tabMusic = null;
    target.musicViewpager = null;
    target.frSearch = null;
    target.topPlaceHolder = null;

    // Clearing the listeners releases their reference to the activity through target.
    imgSearchBackView.setOnClickListener(null);
    imgSearchBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    frSearchView.setOnClickListener(null);
    frSearchView = null;

    super.unbind();
  }
}
