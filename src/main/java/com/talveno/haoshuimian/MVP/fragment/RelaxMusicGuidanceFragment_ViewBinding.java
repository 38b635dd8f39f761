/*
 * Binds recycler_view in a RelaxMusicGuidanceFragment to the required RecyclerView with that id,
 * and clears it on unbind before the base binding unbinds.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class RelaxMusicGuidanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RelaxMusicGuidanceFragment target;

  public RelaxMusicGuidanceFragment_ViewBinding(RelaxMusicGuidanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelaxMusicGuidanceFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    super.unbind();
  }
}
