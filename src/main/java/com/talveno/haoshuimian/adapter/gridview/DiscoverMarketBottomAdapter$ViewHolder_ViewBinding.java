/*
 * Fills the view fields of DiscoverMarketBottomAdapter.ViewHolder from an inflated grid cell and
 * later clears them. ButterKnife.bind in that holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding and runs its constructor. unbind is the reverse step and
 * may run only once.
 */
package com.talveno.haoshuimian.adapter.gridview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class DiscoverMarketBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private DiscoverMarketBottomAdapter.ViewHolder target;

  public DiscoverMarketBottomAdapter$ViewHolder_ViewBinding(DiscoverMarketBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not of the given class;
    // the quoted text names the field in that error message.
    target.itemMarketGridBottomImg = Utils.findRequiredViewAsType(source, R.id.item_market_grid_bottom_img, "field 'itemMarketGridBottomImg'", MyImageView.class);
    target.itemMarketGridBottomName = Utils.findRequiredViewAsType(source, R.id.item_market_grid_bottom_name, "field 'itemMarketGridBottomName'", TextView.class);
    target.itemMarketBottomGridZText = Utils.findRequiredViewAsType(source, R.id.item_market_bottom_grid_z_text, "field 'itemMarketBottomGridZText'", TextView.class);
    target.itemMarketBottomGridZ = Utils.findRequiredViewAsType(source, R.id.item_market_bottom_grid_z, "field 'itemMarketBottomGridZ'", LinearLayout.class);
    target.itemMarketBottomGridJia = Utils.findRequiredViewAsType(source, R.id.item_market_bottom_grid_jia, "field 'itemMarketBottomGridJia'", TextView.class);
    target.itemMarketBottomGridQianText = Utils.findRequiredViewAsType(source, R.id.item_market_bottom_grid_qian_text, "field 'itemMarketBottomGridQianText'", TextView.class);
    target.itemMarketBottomGridQian = Utils.findRequiredViewAsType(source, R.id.item_market_bottom_grid_qian, "field 'itemMarketBottomGridQian'", LinearLayout.class);
    target.xstjImg = Utils.findRequiredViewAsType(source, R.id.xstj_img, "field 'xstjImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscoverMarketBottomAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, any second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the cell's views.
    target.itemMarketGridBottomImg = null;
    target.itemMarketGridBottomName = null;
    target.itemMarketBottomGridZText = null;
    target.itemMarketBottomGridZ = null;
    target.itemMarketBottomGridJia = null;
    target.itemMarketBottomGridQianText = null;
    target.itemMarketBottomGridQian = null;
    target.xstjImg = null;
  }
}
