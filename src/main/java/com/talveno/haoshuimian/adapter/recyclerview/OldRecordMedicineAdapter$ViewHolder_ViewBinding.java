/*
 * Connects a medicine row holder to the views of its inflated layout. The constructor looks up
 * each required child by id in the source view, checks its type and assigns it to the matching
 * holder field, so every field is set by the time construction returns. unbind then drops each of
 * those references and the target itself, after which any further unbind call throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.progressBar.OutControlSeekBar;
import com.talveno.haoshuimian.view.recyclerview.SwipeItemLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OldRecordMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OldRecordMedicineAdapter.ViewHolder target;

  @UiThread
  public OldRecordMedicineAdapter$ViewHolder_ViewBinding(OldRecordMedicineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the stated
    // type, and the quoted text names the field in that error, so removing or retyping one of
    // these views fails as soon as the holder is created.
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
    target.recordMedicineCard = Utils.findRequiredViewAsType(source, R.id.record_medicine_card, "field 'recordMedicineCard'", CardView.class);
    // The strike line is kept as a plain View, so only the presence check applies and no type cast
    // is made.
    target.recordMedicineNameLine = Utils.findRequiredView(source, R.id.record_medicine_name_line, "field 'recordMedicineNameLine'");
    target.recordMedicineFinishShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_show, "field 'recordMedicineFinishShow'", LinearLayout.class);
    target.recordMedicineFinishText = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_text, "field 'recordMedicineFinishText'", TextView.class);
    target.recordMedicineFinishImg = Utils.findRequiredViewAsType(source, R.id.record_medicine_finish_img, "field 'recordMedicineFinishImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldRecordMedicineAdapter.ViewHolder target = this.target;
    // Taking the target into a local and nulling the field before clearing makes unbind one-shot:
    // a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references any inflated view, so a later use of
    // these fields on it sees null.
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
