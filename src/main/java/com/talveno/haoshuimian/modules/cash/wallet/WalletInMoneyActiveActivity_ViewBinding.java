/*
 * Binds WalletInMoneyActiveActivity's single WebView into its webView field and clears it again in
 * unbind. A missing view or one of the wrong type fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.talveno.haoshuimian.modules.cash.wallet;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class WalletInMoneyActiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletInMoneyActiveActivity target;

  public WalletInMoneyActiveActivity_ViewBinding(WalletInMoneyActiveActivity target) {
    // The window's decor view is used as the root to search, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public WalletInMoneyActiveActivity_ViewBinding(WalletInMoneyActiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WalletInMoneyActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.")
;
    this.target = null;

    // The field is cleared before the base class unbinds.
    target.webView = null;

    super.unbind();
  }
}
