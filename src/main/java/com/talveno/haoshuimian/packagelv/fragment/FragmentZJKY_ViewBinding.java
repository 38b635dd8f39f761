/*
 * Connects a FragmentZJKY to its list view, and unbind clears it again. A second unbind throws
 * because target is already null.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class FragmentZJKY_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentZJKY target;

  public FragmentZJKY_ViewBinding(FragmentZJKY target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the given description if the layout has no such id or the view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZJKY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeated unbind trips the null check.
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
