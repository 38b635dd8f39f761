/*
 * Binds BaseFragment's title bar field from a given root view, leaving it null when the id is
 * absent. unbind clears the field and throws if called a second time.
 */
package com.talveno.haoshuimian.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.my_titlebar = Utils.findOptionalViewAsType(source, R.id.my_titlebar, "field 'my_titlebar'", MyTitleBarView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A null target marks bindings as already cleared, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_titlebar = null;
  }
}
