/*
 * Binds the webView field of SleepCoinRuleActivity after the base binding has run, and on unbind
 * nulls it before calling the base unbind. The field's type is the SDK WebView imported here, so
 * the view with that id in the layout must be of that class, or the typed lookup throws.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class SleepCoinRuleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepCoinRuleActivity target;

  public SleepCoinRuleActivity_ViewBinding(SleepCoinRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SleepCoinRuleActivity_ViewBinding(SleepCoinRuleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SleepCoinRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
