/*
 * Binds the eight views of a step-three medicine row to DoctorMedicineStep3Adapter.ViewHolder and
 * clears them on unbind. Six lookups also check the view type, while line and view_place_holder
 * are taken as plain Views. A missing id throws during construction. Calling unbind twice throws
 * IllegalStateException, because the first call clears target.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorMedicineStep3Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorMedicineStep3Adapter.ViewHolder target;

  public DoctorMedicineStep3Adapter$ViewHolder_ViewBinding(
      DoctorMedicineStep3Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // findRequiredView only checks that the id exists, so any View subclass is accepted for these
    // two fields.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.img_RP = Utils.findRequiredViewAsType(source, R.id.img_RP, "field 'img_RP'", ImageView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.tv_later_insert = Utils.findRequiredViewAsType(source, R.id.tv_later_insert, "field 'tv_later_insert'", TextView.class);
    target.view_place_holder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'view_place_holder'");
  }

  @Override
  public void unbind() {
    DoctorMedicineStep3Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, which drops every view reference
    // the holder held.
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvTotal = null;
    target.line = null;
    target.img_RP = null;
    target.tv_pay_status = null;
    target.tv_later_insert = null;
    target.view_place_holder = null;
  }
}
