/*
 * Binds the six views of a doctor date grid cell to the matching fields of
 * DoctorDateAdapter.MyViewHolder and later releases them. The constructor looks up each id in the
 * given item view and assigns it to its field, and unbind clears the same fields; unbind may run
 * only once per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DoctorDateAdapter.MyViewHolder target;

  public DoctorDateAdapter$MyViewHolder_ViewBinding(DoctorDateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, so
    // the item layout must contain all six ids.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_appoint = Utils.findRequiredViewAsType(source, R.id.iv_appoint, "field 'iv_appoint'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
    target.iv_appoint = null;
    target.tv_top = null;
    target.tv_bottom = null;
    target.tv_left = null;
    target.tv_right = null;
  }
}
