/*
 * Binds the three text views of a medicine row to DoctorMedicineAdapter.ViewHolder and releases
 * them again. Each lookup throws if its id is missing or the view is not a TextView. unbind nulls
 * the fields and the target, and a second call throws IllegalStateException.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorMedicineAdapter.ViewHolder target;

  public DoctorMedicineAdapter$ViewHolder_ViewBinding(DoctorMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorMedicineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, and the check above relies on
    // that.
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvTotal = null;
  }
}
