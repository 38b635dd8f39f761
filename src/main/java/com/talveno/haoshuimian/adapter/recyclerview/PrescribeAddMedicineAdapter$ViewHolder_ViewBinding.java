/*
 * Wires the six view fields of a PrescribeAddMedicineAdapter.ViewHolder to child views of one
 * inflated row by id, and nulls them again on unbind. The constructor fills the fields, and unbind
 * may then be called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class PrescribeAddMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescribeAddMedicineAdapter.ViewHolder target;

  public PrescribeAddMedicineAdapter$ViewHolder_ViewBinding(PrescribeAddMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view has another type. The
    // quoted field name is used only in that error message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvMedicineRate = Utils.findRequiredViewAsType(source, R.id.tv_medicine_rate, "field 'tvMedicineRate'", TextView.class);
    target.tvMedicineCount = Utils.findRequiredViewAsType(source, R.id.tv_medicine_count, "field 'tvMedicineCount'", TextView.class);
    target.rlMedicineCount = Utils.findRequiredViewAsType(source, R.id.rl_medicine_count, "field 'rlMedicineCount'", RelativeLayout.class);
    target.rlMedicineFrequency = Utils.findRequiredViewAsType(source, R.id.rl_medicine_frequency, "field 'rlMedicineFrequency'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrescribeAddMedicineAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // touching an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvMedicineRate = null;
    target.tvMedicineCount = null;
    target.rlMedicineCount = null;
    target.rlMedicineFrequency = null;
    target.imgDelete = null;
  }
}
