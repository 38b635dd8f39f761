/*
 * Binds and releases EvaluateNewActivity's container view after the base binding. The one-argument
 * constructor uses the window's decor view as the place to look up views.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class EvaluateNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateNewActivity target;

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateNewActivity_ViewBinding(EvaluateNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws here if the container view is missing or is not a FrameLayout.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateNewActivity target = this.target;
    // A second unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;

    super.unbind();
  }
}
