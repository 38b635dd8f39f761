/*
 * Fills a ProblemTypeViewHolder's flow_layout field from its item view, and Butterknife's required
 * lookup fails if the id is absent. unbind nulls the field again, and it throws if called a second
 * time.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class MyCustomServiceAdapter$ProblemTypeViewHolder_ViewBinding implements Unbinder {
  private MyCustomServiceAdapter.ProblemTypeViewHolder target;

  public MyCustomServiceAdapter$ProblemTypeViewHolder_ViewBinding(
      MyCustomServiceAdapter.ProblemTypeViewHolder target, View source) {
    this.target = target;

    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomServiceAdapter.ProblemTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call is caught by the check above.
    this.target = null;

    target.flow_layout = null;
  }
}
