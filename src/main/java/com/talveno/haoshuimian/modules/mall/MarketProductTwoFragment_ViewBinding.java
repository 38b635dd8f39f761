/*
 * Assigns MarketProductTwoFragment's WebView field from the layout by id, throwing if the view is
 * missing or is not a WebView, and clears it again in unbind. Calling unbind twice throws
 * IllegalStateException, because the first call nulls the target.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class MarketProductTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketProductTwoFragment target;

  public MarketProductTwoFragment_ViewBinding(MarketProductTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.productInfoWebview = Utils.findRequiredViewAsType(source, R.id.product_info_webview, "field 'productInfoWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    MarketProductTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productInfoWebview = null;

    super.unbind();
  }
}
