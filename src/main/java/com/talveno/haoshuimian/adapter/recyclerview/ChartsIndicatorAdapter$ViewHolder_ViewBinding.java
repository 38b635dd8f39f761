/*
 * Finds the single CardView indicator of a ChartsIndicatorAdapter.ViewHolder by id and clears it
 * on unbind. unbind throws if it is called again after the target has been released.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class ChartsIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChartsIndicatorAdapter.ViewHolder target;

  @UiThread
  public ChartsIndicatorAdapter$ViewHolder_ViewBinding(ChartsIndicatorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming viewIndicator if the id is missing or the view is not a
    // CardView.
    target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.view_indicator, "field 'viewIndicator'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsIndicatorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIndicator = null;
  }
}
