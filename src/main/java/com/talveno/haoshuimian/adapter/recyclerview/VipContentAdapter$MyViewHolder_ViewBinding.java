/*
 * Binds a VipContentAdapter row holder to its title and price text views, then lets those
 * references be released. The constructor finds both views by id and fails if either is missing or
 * has the wrong type; unbind nulls both.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VipContentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipContentAdapter.MyViewHolder target;

  public VipContentAdapter$MyViewHolder_ViewBinding(VipContentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    VipContentAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
  }
}
