/*
 * Wires a DoctorPrescribeOrderAdapter.ViewHolder to the five row views it displays, and later
 * detaches them. The constructor looks up each required child of the source view by ID, checks its
 * type and stores it on the holder. unbind clears those fields and the stored target. Calls must
 * go construct first, then unbind once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class DoctorPrescribeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DoctorPrescribeOrderAdapter.ViewHolder target;

  public DoctorPrescribeOrderAdapter$ViewHolder_ViewBinding(DoctorPrescribeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from source or the view is not the
    // expected class. The quoted field name goes into that error message.
    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderBottom = Utils.findRequiredViewAsType(source, R.id.item_my_order_bottom, "field 'itemMyOrderBottom'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorPrescribeOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderBottom = null;
    target.itemMyOrderStatus = null;
  }
}
