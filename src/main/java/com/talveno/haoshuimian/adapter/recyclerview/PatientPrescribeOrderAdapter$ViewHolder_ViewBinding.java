/*
 * Shows prescription orders as rows of item_my_ask_order, with one PatientPrescribeListModel per
 * row. The constructor looks up the five row views by id and stores them in the holder's fields.
 * unbind sets those fields back to null. The constructor must run on the UI thread, with the
 * inflated row view as source.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class PatientPrescribeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientPrescribeOrderAdapter.ViewHolder target;

  @UiThread
  public PatientPrescribeOrderAdapter$ViewHolder_ViewBinding(PatientPrescribeOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source, or if the view found is
    // not of the given class. The quoted field name goes into that error message, so a layout
    // mismatch fails when the holder is built, not later at bind time.
    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderBottom = Utils.findRequiredViewAsType(source, R.id.item_my_order_bottom, "field 'itemMyOrderBottom'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPrescribeOrderAdapter.ViewHolder target = this.target;
    // unbind sets target to null before clearing the fields, so a second call on the same binding
    // fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderBottom = null;
    target.itemMyOrderStatus = null;
  }
}
