/*
 * Looks up DoctorItemViewHolder's seven view fields by id when built, and sets them to null on
 * unbind. Each lookup throws if its id is missing or the view has another type. No click methods
 * are bound, so unbind only clears fields. A second unbind call throws IllegalStateException.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class DoctorItemViewHolder_ViewBinding implements Unbinder {
  private DoctorItemViewHolder target;

  public DoctorItemViewHolder_ViewBinding(DoctorItemViewHolder target, View source) {
    this.target = target;

    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_tag = Utils.findRequiredViewAsType(source, R.id.tv_doctor_tag, "field 'tv_doctor_tag'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorItemViewHolder target = this.target;
    // target is cleared first, so a repeated call is caught here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_tag = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
    target.flowlayout = null;
    target.tv_line = null;
  }
}
