/*
 * Attaches the WebView from the layout to ChallengeInfosActivity's activityChallengeWeb field and
 * clears it again on unbind, with BaseActivity_ViewBinding binding the base views first.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class ChallengeInfosActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChallengeInfosActivity target;

  public ChallengeInfosActivity_ViewBinding(ChallengeInfosActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeInfosActivity_ViewBinding(ChallengeInfosActivity target, View source) {
    super(target, source);

    this.target = target;

    target.activityChallengeWeb = Utils.findRequiredViewAsType(source, R.id.activity_challenge_web, "field 'activityChallengeWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    ChallengeInfosActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityChallengeWeb = null;

    super.unbind();
  }
}
