/*
 * Binds MainAdFragment's image view on top of the base fragment's bindings, and clears it again on
 * unbind.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MainAdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainAdFragment target;

  public MainAdFragment_ViewBinding(MainAdFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not an ImageView.
    target.mainAdImg = Utils.findRequiredViewAsType(source, R.id.main_ad_img, "field 'mainAdImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainAdFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainAdImg = null;

    // The subclass clears its own field first and then lets the base class release the bindings it
    // owns.
    super.unbind();
  }
}
