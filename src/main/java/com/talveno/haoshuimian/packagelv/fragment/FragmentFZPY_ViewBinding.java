/*
 * Connects a FragmentFZPY to its list and empty-placeholder views, and unbind clears them again. A
 * second unbind throws because target is already null.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class FragmentFZPY_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentFZPY target;

  public FragmentFZPY_ViewBinding(FragmentFZPY target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Kept as a plain View with no cast, since the fragment only toggles its visibility.
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
  }

  @Override
  public void unbind() {
    FragmentFZPY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above guards against a repeated unbind.
    this.target = null;

    target.recyclerview = null;
    target.viewNoData = null;

    super.unbind();
  }
}
