/*
 * Connects the fragment's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, casts it to the field's type, and for the seven clickable ids
 * installs a listener that forwards to target.onClick. Each clickable view is kept in a field of
 * its own so unbind can detach its listener later. unbind undoes all of this: it clears the
 * target's fields, the listeners and the stored views, then runs the base binding's unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.ObservableScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HospitalizeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HospitalizeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090384;

  private View view7f090382;

  private View view7f090383;

  private View view7f090385;

  private View view7f090635;

  private View view7f090398;

  private View view7f090399;

  public HospitalizeFragment_ViewBinding(final HospitalizeFragment target, View source) {
    // The base binding runs first, then this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.hospitalize_img_search, "field 'hospitalize_img_search' and method 'onClick'");
    target.hospitalize_img_search = Utils.castView(view, R.id.hospitalize_img_search, "field 'hospitalize_img_search'", ImageView.class);
    this.view7f090384 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.title_bottom_line = Utils.findRequiredView(source, R.id.title_bottom_line, "field 'title_bottom_line'");
    target.deep_fr = Utils.findRequiredViewAsType(source, R.id.deep_fr, "field 'deep_fr'", RelativeLayout.class);
    target.light_fr = Utils.findRequiredViewAsType(source, R.id.light_fr, "field 'light_fr'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.hospitalize_img_scan, "field 'hospitalizeImgScan' and method 'onClick'");
    target.hospitalizeImgScan = Utils.castView(view, R.id.hospitalize_img_scan, "field 'hospitalizeImgScan'", ImageView.class);
    this.view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.observableScrollView = Utils.findRequiredViewAsType(source, R.id.observableScrollView, "field 'observableScrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This and the following ids have no field in the fragment; only the click is wired.
    view = Utils.findRequiredView(source, R.id.hospitalize_img_scan_light, "method 'onClick'");
    this.view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospitalize_img_search_light, "method 'onClick'");
    this.view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_top_light, "method 'onClick'");
    this.view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onClick'");
    this.view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back_2, "method 'onClick'");
    this.view7f090399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalizeFragment target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment holds no views after its view is gone; this is why
    // onRequestFinish checks for null.
    target.recyclerview = null;
    target.trefresh = null;
    target.hospitalize_img_search = null;
    target.title_bottom_line = null;
    target.deep_fr = null;
    target.light_fr = null;
    target.hospitalizeImgScan = null;
    target.observableScrollView = null;
    target.swipeRefreshLayout = null;

    // Each listener is removed before its view reference is dropped, so those views no longer call
    // into the fragment.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090399.setOnClickListener(null);
    view7f090399 = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
