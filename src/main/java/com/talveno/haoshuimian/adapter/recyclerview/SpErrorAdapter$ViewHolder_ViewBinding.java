/*
 * Binds the single message TextView of an error row into SpErrorAdapter.ViewHolder by the tv_msg
 * id, and clears it on unbind. A missing or wrongly typed view fails the lookup with an exception
 * naming tvMsg, and a second unbind throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SpErrorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpErrorAdapter.ViewHolder target;

  @UiThread
  public SpErrorAdapter$ViewHolder_ViewBinding(SpErrorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpErrorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}
