/*
 * Fills the seven view fields of MentalOrderNewAdapter.MyViewHolder from one row view by id, and
 * unbind sets them back to null. The class implements Unbinder directly, with no parent binding,
 * so unbind has nothing further to release. A holder's binding lasts as long as that row view.
 */
package com.talveno.haoshuimian.modules.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class MentalOrderNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MentalOrderNewAdapter.MyViewHolder target;

  public MentalOrderNewAdapter$MyViewHolder_ViewBinding(MentalOrderNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if the row layout lacks the id or the view has another type, so
    // item_my_ask_order2, which the adapter inflates, must contain all seven ids.
    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.postitle = Utils.findRequiredViewAsType(source, R.id.postitle, "field 'postitle'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalOrderNewAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any bind of the holder would fail on a null view, so unbind must come only after
    // the row is no longer drawn.
    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderStatus = null;
    target.price = null;
    target.postitle = null;
    target.hospital = null;
  }
}
