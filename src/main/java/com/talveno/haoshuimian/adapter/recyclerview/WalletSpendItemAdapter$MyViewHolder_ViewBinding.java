/*
 * Connects a WalletSpendItemAdapter.MyViewHolder to its item view by finding the title, date and
 * price TextViews on construction and clearing them on unbind.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WalletSpendItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WalletSpendItemAdapter.MyViewHolder target;

  public WalletSpendItemAdapter$MyViewHolder_ViewBinding(WalletSpendItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletSpendItemAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_price = null;
  }
}
