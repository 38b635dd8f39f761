/*
 * Looks up six row views by id, an ImageView and five TextViews, and stores them in
 * PhoneOrderDescAdapter.ViewHolder's fields. unbind sets them back to null.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class PhoneOrderDescAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneOrderDescAdapter.ViewHolder target;

  @UiThread
  public PhoneOrderDescAdapter$ViewHolder_ViewBinding(PhoneOrderDescAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing, or its view is of another class, the lookup throws at once and names
    // the field in the message.
    target.imgRP = Utils.findRequiredViewAsType(source, R.id.img_RP, "field 'imgRP'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_later_insert = Utils.findRequiredViewAsType(source, R.id.tv_later_insert, "field 'tv_later_insert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneOrderDescAdapter.ViewHolder target = this.target;
    // unbind works once per binding. target is set to null before the fields are cleared, so
    // calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRP = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tv_pay_status = null;
    target.tv_later_insert = null;
  }
}
