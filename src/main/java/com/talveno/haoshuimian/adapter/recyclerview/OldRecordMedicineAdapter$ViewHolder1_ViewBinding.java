/*
 * Binds and releases the single view of the footer holder. The constructor finds the add card by
 * its id inside the inflated item view and stores it on the holder. unbind clears that field and
 * the target, so calling unbind a second time throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class OldRecordMedicineAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private OldRecordMedicineAdapter.ViewHolder1 target;

  @UiThread
  public OldRecordMedicineAdapter$ViewHolder1_ViewBinding(OldRecordMedicineAdapter.ViewHolder1 target, View source) {
    this.target = target;

    target.recordMedicineAdd = Utils.findRequiredViewAsType(source, R.id.record_medicine_add, "field 'recordMedicineAdd'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldRecordMedicineAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordMedicineAdd = null;
  }
}
