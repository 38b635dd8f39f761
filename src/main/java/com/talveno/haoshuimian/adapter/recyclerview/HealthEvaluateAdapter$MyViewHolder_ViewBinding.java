/*
 * Binds the icon, title and content views of a HealthEvaluateAdapter row holder by id and releases
 * them in unbind. Each lookup throws if a view is missing or has a different type. A second unbind
 * throws because the target reference is already cleared.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class HealthEvaluateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HealthEvaluateAdapter.MyViewHolder target;

  public HealthEvaluateAdapter$MyViewHolder_ViewBinding(HealthEvaluateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthEvaluateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
