/*
 * Connects each view field of NowCallOrderNewAdapter.MyViewHolder to its view in a row layout, and
 * later releases those references. The constructor does all the lookups once for each holder, and
 * unbind clears them and may run only once.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class NowCallOrderNewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NowCallOrderNewAdapter.MyViewHolder target;

  /**
   * Each lookup finds the id under source and casts the view to the field's type. Butter Knife's
   * findRequiredViewAsType throws when the view is absent and uses the quoted field name in its
   * message.
   */
  public NowCallOrderNewAdapter$MyViewHolder_ViewBinding(NowCallOrderNewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.texttime = Utils.findRequiredViewAsType(source, R.id.texttime, "field 'texttime'", TextView.class);
    target.textSymdesc = Utils.findRequiredViewAsType(source, R.id.text_symdesc, "field 'textSymdesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowCallOrderNewAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of acting on the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderStatus = null;
    target.price = null;
    target.texttime = null;
    target.textSymdesc = null;
  }
}
