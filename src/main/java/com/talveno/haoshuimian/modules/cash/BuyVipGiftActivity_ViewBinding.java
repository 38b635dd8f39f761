/*
 * ButterKnife binding for BuyVipGiftActivity. When no view is given, the constructor uses the
 * window's decor view. It lets the base binding run first, then looks up the MagicIndicator and
 * MyViewPager by id. The lookup fails if either view is missing or is of another type.
 */
package com.talveno.haoshuimian.modules.cash;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyVipGiftActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyVipGiftActivity target;

  public BuyVipGiftActivity_ViewBinding(BuyVipGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipGiftActivity_ViewBinding(BuyVipGiftActivity target, View source) {
    super(target, source);

    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.myviewpager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'myviewpager'", MyViewPager.class);
  }

  /**
   * Clears both views before the base unbind runs. A second call throws, because the first call
   * nulled target.
   */
  @Override
  public void unbind() {
    BuyVipGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.myviewpager = null;

    super.unbind();
  }
}
