/*
 * Fills the view fields of DiscoverMarketJpAdapter.ViewHolder from a cell inflated from
 * item_market_fr_grid and clears them on unbind. ButterKnife.bind in the holder's constructor
 * locates this class by the holder's binary name plus _ViewBinding.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DiscoverMarketJpAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DiscoverMarketJpAdapter.ViewHolder target;

  public DiscoverMarketJpAdapter$ViewHolder_ViewBinding(DiscoverMarketJpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has another class, naming
    // the field from the quoted text.
    target.itemMarketGridImg = Utils.findRequiredViewAsType(source, R.id.item_market_grid_img, "field 'itemMarketGridImg'", ImageView.class);
    target.itemMarketGridName = Utils.findRequiredViewAsType(source, R.id.item_market_grid_name, "field 'itemMarketGridName'", TextView.class);
    target.itemMarketGridZText = Utils.findRequiredViewAsType(source, R.id.item_market_grid_z_text, "field 'itemMarketGridZText'", TextView.class);
    target.itemMarketGridZ = Utils.findRequiredViewAsType(source, R.id.item_market_grid_z, "field 'itemMarketGridZ'", LinearLayout.class);
    target.itemMarketGridJia = Utils.findRequiredViewAsType(source, R.id.item_market_grid_jia, "field 'itemMarketGridJia'", TextView.class);
    target.itemMarketGridQianText = Utils.findRequiredViewAsType(source, R.id.item_market_grid_qian_text, "field 'itemMarketGridQianText'", TextView.class);
    target.itemMarketGridQian = Utils.findRequiredViewAsType(source, R.id.item_market_grid_qian, "field 'itemMarketGridQian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverMarketJpAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the cell's views.
    target.itemMarketGridImg = null;
    target.itemMarketGridName = null;
    target.itemMarketGridZText = null;
    target.itemMarketGridZ = null;
    target.itemMarketGridJia = null;
    target.itemMarketGridQianText = null;
    target.itemMarketGridQian = null;
  }
}
