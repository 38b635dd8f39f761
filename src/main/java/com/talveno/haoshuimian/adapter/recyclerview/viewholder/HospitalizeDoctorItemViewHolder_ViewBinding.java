/*
 * Binds the ten view fields of a HospitalizeDoctorItemViewHolder from a row view using
 * ButterKnife's lookup helpers, and unbind clears them again. The constructor does every lookup at
 * once, so the row layout must contain each id with the stated type; otherwise binding fails with
 * an exception naming the field.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.talveno.haoshuimian.view.imageview.MyImageView;

/**
 * Binding for HospitalizeDoctorItemViewHolder (hospitalize_item_doctor_ask_list): fields only, no click handlers.
 */
public class HospitalizeDoctorItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as spent.
   */
  private HospitalizeDoctorItemViewHolder target;

  public HospitalizeDoctorItemViewHolder_ViewBinding(HospitalizeDoctorItemViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, so a view of another class fails here rather than
    // at first use.
    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_tag = Utils.findRequiredViewAsType(source, R.id.tv_doctor_tag, "field 'tv_doctor_tag'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tuwen = Utils.findRequiredViewAsType(source, R.id.tv_tuwen, "field 'tv_tuwen'", TextView.class);
    target.tv_xianxia = Utils.findRequiredViewAsType(source, R.id.tv_xianxia, "field 'tv_xianxia'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalizeDoctorItemViewHolder target = this.target;
    // A second unbind fails loudly rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views.
    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_tag = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
    target.flowlayout = null;
    target.tv_line = null;
    target.tv_phone = null;
    target.tv_tuwen = null;
    target.tv_xianxia = null;
  }
}
