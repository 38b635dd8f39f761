/*
 * Binds each view field of an order-list row holder to the view with the matching id in the row,
 * and clears those fields again on unbind. The constructor must run before unbind.
 * findRequiredViewAsType throws if a view is missing or has a different type, so a changed row
 * layout fails when the holder is created rather than later when a field is used. Each field set
 * in the constructor is nulled in unbind, so the two lists must change together.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MyOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null after the first unbind, which is how a second
   * unbind is detected.
   */
  private MyOrderAdapter.MyViewHolder target;

  public MyOrderAdapter$MyViewHolder_ViewBinding(MyOrderAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The string argument names the field in the error message when the lookup fails.
    target.ivOrderZText = Utils.findRequiredViewAsType(source, R.id.iv_order_z_text, "field 'ivOrderZText'", TextView.class);
    target.ivOrderZ = Utils.findRequiredViewAsType(source, R.id.iv_order_z, "field 'ivOrderZ'", LinearLayout.class);
    target.ivOrderJia = Utils.findRequiredViewAsType(source, R.id.iv_order_jia, "field 'ivOrderJia'", TextView.class);
    target.ivOrderQianText = Utils.findRequiredViewAsType(source, R.id.iv_order_qian_text, "field 'ivOrderQianText'", TextView.class);
    target.ivOrderQian = Utils.findRequiredViewAsType(source, R.id.iv_order_qian, "field 'ivOrderQian'", LinearLayout.class);
    target.iv_order_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_pic, "field 'iv_order_pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is kept in a local because the field is cleared before the views are released.
    MyOrderAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderZText = null;
    target.ivOrderZ = null;
    target.ivOrderJia = null;
    target.ivOrderQianText = null;
    target.ivOrderQian = null;
    target.iv_order_pic = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_status = null;
    target.tv_time = null;
  }
}
