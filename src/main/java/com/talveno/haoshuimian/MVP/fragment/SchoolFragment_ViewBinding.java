/*
 * Connects SchoolFragment's recyclerView field to the view with id recyclerview, and clears it
 * again on unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class SchoolFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SchoolFragment target;

  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so a layout mismatch
    // shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
