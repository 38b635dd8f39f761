/*
 * Connects MarketProductOneFragment's view fields to views in the layout and routes clicks on
 * product_info_one_more_click to onViewClicked. The constructor finds each view by id in source
 * and assigns it to the target's field, throwing if a required view is missing or has the wrong
 * type. unbind reverses this by nulling every field and removing the click listener. It may run
 * only once per binding, because the first call clears the target reference.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MarketProductOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so that unbind can null the same fragment's fields; null means the bindings are already
   * cleared.
   */
  private MarketProductOneFragment target;

  /**
   * Held apart from the fragment's own field so that unbind can still detach the listener after
   * that field is nulled.
   */
  private View productInfoOneMoreClickView;

  public MarketProductOneFragment_ViewBinding(final MarketProductOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.productInfoOneImg = Utils.findRequiredViewAsType(source, R.id.product_info_one_img, "field 'productInfoOneImg'", ImageView.class);
    target.productInfoOneName = Utils.findRequiredViewAsType(source, R.id.product_info_one_name, "field 'productInfoOneName'", TextView.class);
    target.productInfoOneZText = Utils.findRequiredViewAsType(source, R.id.product_info_one_z_text, "field 'productInfoOneZText'", TextView.class);
    target.productInfoOneZ = Utils.findRequiredViewAsType(source, R.id.product_info_one_z, "field 'productInfoOneZ'", LinearLayout.class);
    target.productInfoOneJia = Utils.findRequiredViewAsType(source, R.id.product_info_one_jia, "field 'productInfoOneJia'", TextView.class);
    target.productInfoOneQianText = Utils.findRequiredViewAsType(source, R.id.product_info_one_qian_text, "field 'productInfoOneQianText'", TextView.class);
    target.productInfoOneQian = Utils.findRequiredViewAsType(source, R.id.product_info_one_qian, "field 'productInfoOneQian'", LinearLayout.class);
    target.productInfoOneYf = Utils.findRequiredViewAsType(source, R.id.product_info_one_yf, "field 'productInfoOneYf'", TextView.class);
    target.productInfoOneXl = Utils.findRequiredViewAsType(source, R.id.product_info_one_xl, "field 'productInfoOneXl'", TextView.class);
    // Fetched as a plain View first because it is used twice: cast into the typed field, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.product_info_one_more_click, "field 'productInfoOneMoreClick' and method 'onViewClicked'");
    target.productInfoOneMoreClick = Utils.castView(view, R.id.product_info_one_more_click, "field 'productInfoOneMoreClick'", TextView.class);
    productInfoOneMoreClickView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // it forwards one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.productInfoOneGrid = Utils.findRequiredViewAsType(source, R.id.product_info_one_grid, "field 'productInfoOneGrid'", GridView.class);
    target.productInfoOneTrefresh = Utils.findRequiredViewAsType(source, R.id.product_info_one_trefresh, "field 'productInfoOneTrefresh'", TwinklingRefreshLayout.class);
    target.productInfoOneYj = Utils.findRequiredViewAsType(source, R.id.product_info_one_yj, "field 'productInfoOneYj'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketProductOneFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields of a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoOneImg = null;
    target.productInfoOneName = null;
    target.productInfoOneZText = null;
    target.productInfoOneZ = null;
    target.productInfoOneJia = null;
    target.productInfoOneQianText = null;
    target.productInfoOneQian = null;
    target.productInfoOneYf = null;
    target.productInfoOneXl = null;
    target.productInfoOneMoreClick = null;
    target.productInfoOneGrid = null;
    target.productInfoOneTrefresh = null;
    target.productInfoOneYj = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // fragment reachable.
    productInfoOneMoreClickView.setOnClickListener(null);
    productInfoOneMoreClickView = null;

    // The base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
