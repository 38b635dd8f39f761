/*
 * Butter Knife binding that assigns AgentWebX5Activity's container view from the layout, and
 * clears it on unbind.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class AgentWebX5Activity_ViewBinding extends BaseActivity_ViewBinding {
  private AgentWebX5Activity target;

  public AgentWebX5Activity_ViewBinding(AgentWebX5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentWebX5Activity_ViewBinding(AgentWebX5Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the container id is missing or is not a FrameLayout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgentWebX5Activity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;

    super.unbind();
  }
}
