/*
 * Binds the icon, title, container and two spacer views of a SleepEvaluateDescAdapter row holder
 * by id, and nulls them once on unbind. The two spacers are looked up as plain views with no type
 * cast.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepEvaluateDescAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SleepEvaluateDescAdapter.MyViewHolder target;

  public SleepEvaluateDescAdapter$MyViewHolder_ViewBinding(SleepEvaluateDescAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_item_chart_container = Utils.findRequiredViewAsType(source, R.id.ll_item_chart_container, "field 'll_item_chart_container'", LinearLayout.class);
    // Plain View lookup, so any view type at this id is accepted.
    target.view_place_holder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'view_place_holder'");
    target.view_place_holder2 = Utils.findRequiredView(source, R.id.view_place_holder2, "field 'view_place_holder2'");
  }

  @Override
  public void unbind() {
    SleepEvaluateDescAdapter.MyViewHolder target = this.target;
    // Unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title = null;
    target.tv_title = null;
    target.ll_item_chart_container = null;
    target.view_place_holder = null;
    target.view_place_holder2 = null;
  }
}
