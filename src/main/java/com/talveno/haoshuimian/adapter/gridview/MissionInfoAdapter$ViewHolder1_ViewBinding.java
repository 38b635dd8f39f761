/*
 * Fills MissionInfoAdapter.ViewHolder1, the holder for the item_mission_info1 cell, from its view
 * and clears it on unbind. ButterKnife.bind finds this class through the holder's binary name plus
 * _ViewBinding. Besides the image, name, num, ling and main views, it looks up the left and right
 * images that only this cell type has.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MissionInfoAdapter$ViewHolder1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private MissionInfoAdapter.ViewHolder1 target;

  public MissionInfoAdapter$ViewHolder1_ViewBinding(MissionInfoAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent in source or belongs to a view of another
    // class; the quoted string names the field in that error.
    target.missionInfoItemLeftImg = Utils.findRequiredViewAsType(source, R.id.mission_info_item_left_img, "field 'missionInfoItemLeftImg'", ImageView.class);
    target.missionInfoItemImg = Utils.findRequiredViewAsType(source, R.id.mission_info_item_img, "field 'missionInfoItemImg'", ImageView.class);
    target.missionInfoItemName = Utils.findRequiredViewAsType(source, R.id.mission_info_item_name, "field 'missionInfoItemName'", TextView.class);
    target.missionInfoItemNum = Utils.findRequiredViewAsType(source, R.id.mission_info_item_num, "field 'missionInfoItemNum'", TextView.class);
    target.missionInfoItemRightImg = Utils.findRequiredViewAsType(source, R.id.mission_info_item_right_img, "field 'missionInfoItemRightImg'", ImageView.class);
    target.missionInfoItemLing = Utils.findRequiredViewAsType(source, R.id.mission_info_item_ling, "field 'missionInfoItemLing'", TextView.class);
    target.itemMissionInfoMain = Utils.findRequiredViewAsType(source, R.id.item_mission_info_main, "field 'itemMissionInfoMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MissionInfoAdapter.ViewHolder1 target = this.target;
    // Because target is nulled right after this check, only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared so the holder no longer refers to the cell's views.
    target.missionInfoItemLeftImg = null;
    target.missionInfoItemImg = null;
    target.missionInfoItemName = null;
    target.missionInfoItemNum = null;
    target.missionInfoItemRightImg = null;
    target.missionInfoItemLing = null;
    target.itemMissionInfoMain = null;
  }
}
