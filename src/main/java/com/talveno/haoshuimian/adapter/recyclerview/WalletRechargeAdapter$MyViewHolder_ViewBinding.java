/*
 * Connects a WalletRechargeAdapter.MyViewHolder to its item view. The constructor finds the
 * recharge value TextView and stores it on the holder, and unbind later clears that field and the
 * stored holder.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WalletRechargeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WalletRechargeAdapter.MyViewHolder target;

  public WalletRechargeAdapter$MyViewHolder_ViewBinding(WalletRechargeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_recharge_value = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'tv_recharge_value'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletRechargeAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recharge_value = null;
  }
}
