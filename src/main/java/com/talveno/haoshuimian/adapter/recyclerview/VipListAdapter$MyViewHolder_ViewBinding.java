/*
 * Binds a VipListAdapter row holder to its five views: the row container, title, recommendation
 * image, content and price. The constructor finds each one by id and fails if any is missing or
 * has a different type. unbind nulls all five fields and may run once only.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VipListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VipListAdapter.MyViewHolder target;

  public VipListAdapter$MyViewHolder_ViewBinding(VipListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    VipListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw.
    this.target = null;

    target.ll_main = null;
    target.tv_title = null;
    target.iv_good = null;
    target.tv_content = null;
    target.tv_price = null;
  }
}
