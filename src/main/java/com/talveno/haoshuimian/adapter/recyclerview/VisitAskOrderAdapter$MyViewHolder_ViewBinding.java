/*
 * Binds a VisitAskOrderAdapter row holder to its five views: the doctor image (a MyImageView), the
 * doctor name, the appointment time, the bottom order line and the status badge. The constructor
 * finds each view by id and fails if any is missing or has a different type. unbind nulls every
 * field.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class VisitAskOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VisitAskOrderAdapter.MyViewHolder target;

  public VisitAskOrderAdapter$MyViewHolder_ViewBinding(VisitAskOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderBottom = Utils.findRequiredViewAsType(source, R.id.item_my_order_bottom, "field 'itemMyOrderBottom'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitAskOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means calling unbind twice throws rather than clearing again.
    this.target = null;

    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderBottom = null;
    target.itemMyOrderStatus = null;
  }
}
