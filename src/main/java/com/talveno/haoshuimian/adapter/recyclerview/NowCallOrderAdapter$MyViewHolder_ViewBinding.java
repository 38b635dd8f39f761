/*
 * Binds the five view fields of a consultation-order row holder to the views with the matching ids
 * in the row, including the app's own MyImageView for the picture, and nulls them in unbind. A
 * missing or mistyped view makes the constructor throw, so the row layout and these lookups must
 * agree. Calling unbind a second time throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class NowCallOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NowCallOrderAdapter.MyViewHolder target;

  public NowCallOrderAdapter$MyViewHolder_ViewBinding(NowCallOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks the view against MyImageView, so the layout must declare that exact view
    // class.
    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderBottom = Utils.findRequiredViewAsType(source, R.id.item_my_order_bottom, "field 'itemMyOrderBottom'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    NowCallOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the check above.
    this.target = null;

    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderBottom = null;
    target.itemMyOrderStatus = null;
  }
}
