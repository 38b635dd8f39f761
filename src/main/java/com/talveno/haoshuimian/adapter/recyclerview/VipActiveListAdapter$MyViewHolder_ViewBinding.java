/*
 * Binds a VipActiveListAdapter row holder to its title and content text views, then lets those
 * references be released. The constructor looks up both views in the row by id and fails if either
 * is missing or has another type; unbind clears both fields.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VipActiveListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipActiveListAdapter.MyViewHolder target;

  public VipActiveListAdapter$MyViewHolder_ViewBinding(VipActiveListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActiveListAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
