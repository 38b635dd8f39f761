/*
 * Attaches a DoctorServiceAdapter.ViewHolder to the seven views of a service row: icon, title,
 * subtitle, price, original price, VIP image and no-schedule label. The constructor finds each
 * required view by ID and type in the source view and stores it on the holder. unbind sets them
 * all and the stored target to null, and must be called once, after construction.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorServiceAdapter.ViewHolder target;

  public DoctorServiceAdapter$ViewHolder_ViewBinding(DoctorServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view's class does not match, naming the field
    // in the message.
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_no_schedule = Utils.findRequiredViewAsType(source, R.id.tv_no_schedule, "field 'tv_no_schedule'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorServiceAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_service = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_price = null;
    target.tv_origin_price = null;
    target.iv_vip = null;
    target.tv_no_schedule = null;
  }
}
