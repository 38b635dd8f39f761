/*
 * Connects the seven view fields of PatientPrescribeOrderAdapterNew.ViewHolder to views in a row
 * layout and releases them on unbind. The constructor does every lookup at once, and unbind may
 * run only once for each binding.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class PatientPrescribeOrderAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private PatientPrescribeOrderAdapterNew.ViewHolder target;

  /**
   * Each field is looked up by id under source and cast to its declared type.
   * findRequiredViewAsType throws if the id is missing, naming the field with the quoted text.
   */
  public PatientPrescribeOrderAdapterNew$ViewHolder_ViewBinding(
      PatientPrescribeOrderAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.itemMyOrderHeadPic = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_pic, "field 'itemMyOrderHeadPic'", MyImageView.class);
    target.itemMyOrderHeadName = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_name, "field 'itemMyOrderHeadName'", TextView.class);
    target.postitle = Utils.findRequiredViewAsType(source, R.id.postitle, "field 'postitle'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.itemMyOrderHeadTime = Utils.findRequiredViewAsType(source, R.id.item_my_order_head_time, "field 'itemMyOrderHeadTime'", TextView.class);
    target.itemMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_my_order_status, "field 'itemMyOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPrescribeOrderAdapterNew.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw rather than act on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer refers to the row views.
    target.itemMyOrderHeadPic = null;
    target.itemMyOrderHeadName = null;
    target.postitle = null;
    target.hospital = null;
    target.price = null;
    target.itemMyOrderHeadTime = null;
    target.itemMyOrderStatus = null;
  }
}
