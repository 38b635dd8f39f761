/*
 * Binds SMBProductActivity's grid and refresh-layout fields to views found by id, and nulls them
 * again in unbind. The one-argument constructor searches from the activity window's decor view, so
 * the content view must already be set or the required lookups throw.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SMBProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SMBProductActivity target;

  public SMBProductActivity_ViewBinding(SMBProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMBProductActivity_ViewBinding(SMBProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.marketSmbGrid = Utils.findRequiredViewAsType(source, R.id.market_smb_grid, "field 'marketSmbGrid'", GridView.class);
    target.marketSmbTrefresh = Utils.findRequiredViewAsType(source, R.id.market_smb_trefresh, "field 'marketSmbTrefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SMBProductActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketSmbGrid = null;
    target.marketSmbTrefresh = null;

    super.unbind();
  }
}
