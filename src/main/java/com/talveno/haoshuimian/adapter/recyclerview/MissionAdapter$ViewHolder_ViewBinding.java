/*
 * Fills the view fields of a MissionAdapter.ViewHolder from an inflated item_mission row and
 * clears them again on unbind. The constructor sets all nine fields in one pass, and unbind nulls
 * them and may run only once for each binding object.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private MissionAdapter.ViewHolder target;

  /**
   * Each lookup finds the view by ID in source and casts it to the field's type; ButterKnife
   * throws if a required view is absent or has another type, naming the field in the message.
   */
  public MissionAdapter$ViewHolder_ViewBinding(MissionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemMissionTitle = Utils.findRequiredViewAsType(source, R.id.item_mission_title, "field 'itemMissionTitle'", TextView.class);
    target.itemMissionSmbNumber = Utils.findRequiredViewAsType(source, R.id.item_mission_smb_number, "field 'itemMissionSmbNumber'", TextView.class);
    target.itemMissionSmbShow = Utils.findRequiredViewAsType(source, R.id.item_mission_smb_show, "field 'itemMissionSmbShow'", LinearLayout.class);
    target.itemMissionRmbNumber = Utils.findRequiredViewAsType(source, R.id.item_mission_rmb_number, "field 'itemMissionRmbNumber'", TextView.class);
    target.itemMissionRmbShow = Utils.findRequiredViewAsType(source, R.id.item_mission_rmb_show, "field 'itemMissionRmbShow'", LinearLayout.class);
    target.itemMissionFinishImg = Utils.findRequiredViewAsType(source, R.id.item_mission_finish_img, "field 'itemMissionFinishImg'", ImageView.class);
    target.itemMissionSmbImg = Utils.findRequiredViewAsType(source, R.id.item_mission_smb_img, "field 'itemMissionSmbImg'", ImageView.class);
    target.itemMissionRmbImg = Utils.findRequiredViewAsType(source, R.id.item_mission_rmb_img, "field 'itemMissionRmbImg'", ImageView.class);
    target.itemMissionTime = Utils.findRequiredViewAsType(source, R.id.item_mission_time, "field 'itemMissionTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the holder.
    this.target = null;

    target.itemMissionTitle = null;
    target.itemMissionSmbNumber = null;
    target.itemMissionSmbShow = null;
    target.itemMissionRmbNumber = null;
    target.itemMissionRmbShow = null;
    target.itemMissionFinishImg = null;
    target.itemMissionSmbImg = null;
    target.itemMissionRmbImg = null;
    target.itemMissionTime = null;
  }
}
