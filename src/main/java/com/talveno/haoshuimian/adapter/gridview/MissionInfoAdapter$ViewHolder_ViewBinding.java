/*
 * Fills MissionInfoAdapter.ViewHolder, the holder for the item_mission_info cell, and clears it on
 * unbind. It looks up the same image, name, num, ling and main ids as the ViewHolder1 binding, but
 * has a head image instead of the left and right images.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MissionInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Valid from construction until the first unbind.
   */
  private MissionInfoAdapter.ViewHolder target;

  public MissionInfoAdapter$ViewHolder_ViewBinding(MissionInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.missionInfoItemImg = Utils.findRequiredViewAsType(source, R.id.mission_info_item_img, "field 'missionInfoItemImg'", ImageView.class);
    target.missionInfoItemName = Utils.findRequiredViewAsType(source, R.id.mission_info_item_name, "field 'missionInfoItemName'", TextView.class);
    target.missionInfoItemNum = Utils.findRequiredViewAsType(source, R.id.mission_info_item_num, "field 'missionInfoItemNum'", TextView.class);
    target.missionInfoItemLing = Utils.findRequiredViewAsType(source, R.id.mission_info_item_ling, "field 'missionInfoItemLing'", TextView.class);
    target.missionInfoItemHead = Utils.findRequiredViewAsType(source, R.id.mission_info_item_head, "field 'missionInfoItemHead'", ImageView.class);
    target.itemMissionInfoMain = Utils.findRequiredViewAsType(source, R.id.item_mission_info_main, "field 'itemMissionInfoMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MissionInfoAdapter.ViewHolder target = this.target;
    // target is cleared next, so a second unbind ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder without references to the cell's views.
    target.missionInfoItemImg = null;
    target.missionInfoItemName = null;
    target.missionInfoItemNum = null;
    target.missionInfoItemLing = null;
    target.missionInfoItemHead = null;
    target.itemMissionInfoMain = null;
  }
}
