/*
 * Binds MissionWebViewActivity's single WebView by id into its missionWebview field, throwing if
 * the layout lacks it. unbind nulls that field before the base binding releases its own views. A
 * second unbind throws, because target is cleared first.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class MissionWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MissionWebViewActivity target;

  public MissionWebViewActivity_ViewBinding(MissionWebViewActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MissionWebViewActivity_ViewBinding(MissionWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.missionWebview = Utils.findRequiredViewAsType(source, R.id.mission_webview, "field 'missionWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    MissionWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.missionWebview = null;

    super.unbind();
  }
}
