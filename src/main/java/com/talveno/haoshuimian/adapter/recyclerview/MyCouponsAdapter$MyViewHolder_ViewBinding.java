/*
 * Connects the nine view fields of MyCouponsAdapter.MyViewHolder to the children of an inflated
 * item_coupons_list row, and clears them on unbind. The constructor fills every field before the
 * holder's fields are read. unbind nulls them all and may run only once per instance, since a
 * second call finds no target and throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MyCouponsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCouponsAdapter.MyViewHolder target;

  @UiThread
  public MyCouponsAdapter$MyViewHolder_ViewBinding(MyCouponsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in source with the requested view class, or findRequiredViewAsType
    // throws an exception naming the field. Both ll_discount and ll_money are required, even
    // though a bound row shows only one of them.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_discount_type = Utils.findRequiredViewAsType(source, R.id.tv_discount_type, "field 'tv_discount_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_coupons_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupons_desc, "field 'tv_coupons_desc'", TextView.class);
    target.tv_discount_left = Utils.findRequiredViewAsType(source, R.id.tv_discount_left, "field 'tv_discount_left'", TextView.class);
    target.tv_discount_right = Utils.findRequiredViewAsType(source, R.id.tv_discount_right, "field 'tv_discount_right'", TextView.class);
    target.tv_price_value = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tv_price_value'", TextView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the views are nulled, so the null check above catches a repeated
    // unbind.
    MyCouponsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_discount_type = null;
    target.tv_date = null;
    target.tv_coupons_desc = null;
    target.tv_discount_left = null;
    target.tv_discount_right = null;
    target.tv_price_value = null;
    target.ll_discount = null;
    target.ll_money = null;
  }
}
