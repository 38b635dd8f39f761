/*
 * Binds the product detail screen's back button, tab indicator, pager and buy button from the
 * inflated layout. It routes taps on the back and buy buttons to the single onViewClicked(View)
 * handler, which tells them apart by view id. The one-argument constructor searches the window's
 * decor view. unbind can run only once: it clears target first so a repeat call throws, nulls all
 * four activity fields, removes both click listeners and then lets the base class unbind its own
 * bindings.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketProductInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketProductInfoActivity target;

  /**
   * Kept so that unbind can remove the back button's listener from the same view.
   */
  private View productInfoBackView;

  /**
   * Kept so that unbind can remove the buy button's listener from the same view.
   */
  private View productInfoBugClickView;

  public MarketProductInfoActivity_ViewBinding(MarketProductInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketProductInfoActivity_ViewBinding(final MarketProductInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with a message naming the field and method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.product_info_back, "field 'productInfoBack' and method 'onViewClicked'");
    target.productInfoBack = Utils.castView(view, R.id.product_info_back, "field 'productInfoBack'", RelativeLayout.class);
    productInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed through so that the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The indicator and pager are bound as fields only; no listener is attached to either.
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.productInfoVp = Utils.findRequiredViewAsType(source, R.id.product_info_vp, "field 'productInfoVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.product_info_bug_click, "field 'productInfoBugClick' and method 'onViewClicked'");
    target.productInfoBugClick = Utils.castView(view, R.id.product_info_bug_click, "field 'productInfoBugClick'", TextView.class);
    productInfoBugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoBack = null;
    target.magicIndicator3 = null;
    target.productInfoVp = null;
    target.productInfoBugClick = null;

    // Removing the listeners drops their references to the activity, which were captured in the
    // constructor.
    productInfoBackView.setOnClickListener(null);
    productInfoBackView = null;
    productInfoBugClickView.setOnClickListener(null);
    productInfoBugClickView = null;

    super.unbind();
  }
}
