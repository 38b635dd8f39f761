/*
 * Binds MarketActivity's marketFrame field to the FrameLayout with id market_frame and clears it
 * again on unbind. Without an explicit root view the window's decor view is searched, and a second
 * unbind throws because target is already cleared.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MarketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketActivity target;

  public MarketActivity_ViewBinding(MarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    super(target, source);

    this.target = target;

    target.marketFrame = Utils.findRequiredViewAsType(source, R.id.market_frame, "field 'marketFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketFrame = null;

    super.unbind();
  }
}
