/*
 * Wires the seventeen fields of the medicine-row holder to views in its item layout, and clears
 * them again later. The constructor resolves each id against source, which is the inflated item
 * view, and writes the result straight into the holder's package-visible fields. unbind reverses
 * this, and this object keeps the holder only between those two calls. Every field set in the
 * constructor is nulled in unbind, so the two lists must stay in step when a view is added to or
 * removed from the layout.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.progressBar.OutControlSeekBar;
import com.talveno.haoshuimian.view.recyclerview.SwipeItemLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class RecordMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordMedicineAdapter.ViewHolder target;

  /**
   * Each lookup is required. The quoted description names the field in the error raised when the
   * id is missing from source or the view has a different type. A layout change therefore fails
   * here, at bind time, and not later inside the adapter.
   */
  public RecordMedicineAdapter$ViewHolder_ViewBinding(RecordMedicineAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recordMedicineTimeIcon = Utils.findRequiredViewAsType(source, R.id.record_medicine_time_icon, "field 'recordMedicineTimeIcon'", ImageView.class);
    target.recordMedicineTimeText = Utils.findRequiredViewAsType(source, R.id.record_medicine_time_text, "field 'recordMedicineTimeText'", TextView.class);
    target.recordMedicineName = Utils.findRequiredViewAsType(source, R.id.record_medicine_name, "field 'recordMedicineName'", TextView.class);
    target.recordMedicineNum = Utils.findRequiredViewAsType(source, R.id.record_medicine_num, "field 'recordMedicineNum'", TextView.class);
    target.recordMedicineEdit = Utils.findRequiredViewAsType(source, R.id.record_medicine_edit, "field 'recordMedicineEdit'", LinearLayout.class);
    target.recordMedicineStop = Utils.findRequiredViewAsType(source, R.id.record_medicine_stop, "field 'recordMedicineStop'", TextView.class);
    target.recordMedicineFinish = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish, "field 'recordMedicineFinish'", LinearLayout.class);
    target.recordMedicineCancel = Utils.findRequiredViewAsType(source, R.id.record_medicine_cancel, "field 'recordMedicineCancel'", TextView.class);
    target.recordMedicineExpand = Utils.findRequiredViewAsType(source, R.id.record_medicine_expand, "field 'recordMedicineExpand'", ExpandableLayout.class);
    target.recordMedicineSeek = Utils.findRequiredViewAsType(source, R.id.record_medicine_seek, "field 'recordMedicineSeek'", OutControlSeekBar.class);
    target.recordMedicineSeekText = Utils.findRequiredViewAsType(source, R.id.record_medicine_seek_text, "field 'recordMedicineSeekText'", TextView.class);
    target.recordMedicineSwipe = Utils.findRequiredViewAsType(source, R.id.record_medicine_swipe, "field 'recordMedicineSwipe'", SwipeItemLayout.class);
    target.recordMedicineCard = Utils.findRequiredViewAsType(source, R.id.record_medicine_card, "field 'recordMedicineCard'", LinearLayout.class);
    // The name line is stored as a plain View, so only its presence is checked and no type cast is
    // applied.
    target.recordMedicineNameLine = Utils.findRequiredView(source, R.id.record_medicine_name_line, "field 'recordMedicineNameLine'");
    target.recordMedicineFinishShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_show, "field 'recordMedicineFinishShow'", LinearLayout.class);
    target.recordMedicineFinishText = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_text, "field 'recordMedicineFinishText'", TextView.class);
    target.recordMedicineFinishImg = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_img, "field 'recordMedicineFinishImg'", ImageView.class);
  }

  /**
   * Implements Unbinder, so whoever holds this object can undo the bindings.
   */
  @Override
  public void unbind() {
    RecordMedicineAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; clearing target first makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.recordMedicineTimeIcon = null;
    target.recordMedicineTimeText = null;
    target.recordMedicineName = null;
    target.recordMedicineNum = null;
    target.recordMedicineEdit = null;
    target.recordMedicineStop = null;
    target.recordMedicineFinish = null;
    target.recordMedicineCancel = null;
    target.recordMedicineExpand = null;
    target.recordMedicineSeek = null;
    target.recordMedicineSeekText = null;
    target.recordMedicineSwipe = null;
    target.recordMedicineCard = null;
    target.recordMedicineNameLine = null;
    target.recordMedicineFinishShow = null;
    target.recordMedicineFinishText = null;
    target.recordMedicineFinishImg = null;
  }
}
