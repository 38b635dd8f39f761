/*
 * Connects the nine views of a DiscoverMarketAdapter.ViewHolder row to their layout ids and
 * releases them again. The constructor fills the holder's fields through ButterKnife's Utils
 * lookups. unbind() nulls those fields and the stored target, so it can run only once per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DiscoverMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverMarketAdapter.ViewHolder target;

  public DiscoverMarketAdapter$ViewHolder_ViewBinding(DiscoverMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.imgMarketIcon = Utils.findRequiredViewAsType(source, R.id.img_market_icon, "field 'imgMarketIcon'", ImageView.class);
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
    target.imgPriceRmb = Utils.findRequiredViewAsType(source, R.id.img_price_rmb, "field 'imgPriceRmb'", ImageView.class);
    target.tvPriceRmb = Utils.findRequiredViewAsType(source, R.id.tv_price_rmb, "field 'tvPriceRmb'", TextView.class);
    target.llRmb = Utils.findRequiredViewAsType(source, R.id.ll_rmb, "field 'llRmb'", LinearLayout.class);
    target.itemMarketJia = Utils.findRequiredViewAsType(source, R.id.item_market_jia, "field 'itemMarketJia'", TextView.class);
    target.imgPriceSmb = Utils.findRequiredViewAsType(source, R.id.img_price_smb, "field 'imgPriceSmb'", ImageView.class);
    target.tvPriceSmb = Utils.findRequiredViewAsType(source, R.id.tv_price_smb, "field 'tvPriceSmb'", TextView.class);
    target.llSmb = Utils.findRequiredViewAsType(source, R.id.ll_smb, "field 'llSmb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind() reaches the IllegalStateException
    // rather than clearing anything again.
    DiscoverMarketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMarketIcon = null;
    target.tvMarketName = null;
    target.imgPriceRmb = null;
    target.tvPriceRmb = null;
    target.llRmb = null;
    target.itemMarketJia = null;
    target.imgPriceSmb = null;
    target.tvPriceSmb = null;
    target.llSmb = null;
  }
}
