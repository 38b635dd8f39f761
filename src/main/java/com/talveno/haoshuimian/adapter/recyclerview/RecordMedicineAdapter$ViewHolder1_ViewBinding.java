/*
 * Binds the footer holder's add card: the constructor finds record_medicine_add in the inflated
 * item as a CardView and stores it on the holder, and unbind clears that field once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RecordMedicineAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private RecordMedicineAdapter.ViewHolder1 target;

  public RecordMedicineAdapter$ViewHolder1_ViewBinding(RecordMedicineAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.recordMedicineAdd = Utils.findRequiredViewAsType(source, R.id.record_medicine_add, "field 'recordMedicineAdd'", CardView.class);
  }

  @Override
  public void unbind() {
    RecordMedicineAdapter.ViewHolder1 target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordMedicineAdd = null;
  }
}
