/*
 * Binds the five views of a step-four medicine row to DoctorMedicineStep4Adapter.ViewHolder and
 * releases them. Four lookups check that the view is a TextView, and line is accepted as any View.
 * Construction throws if an id is missing, and unbind nulls each field and throws
 * IllegalStateException if it is called a second time.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorMedicineStep4Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorMedicineStep4Adapter.ViewHolder target;

  public DoctorMedicineStep4Adapter$ViewHolder_ViewBinding(
      DoctorMedicineStep4Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    DoctorMedicineStep4Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvName1 = null;
    target.tvPrice = null;
    target.tvPayStatus = null;
    target.tvName2 = null;
    target.line = null;
  }
}
