/*
 * Binds the container layout of BuyVipActivity to its field when bound, and clears that field on
 * unbind.
 */
package com.talveno.haoshuimian.modules.cash;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class BuyVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyVipActivity target;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no container view of type FrameLayout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;

    super.unbind();
  }
}
