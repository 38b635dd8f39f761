/*
 * Binds the ad ImageView and the CountDownView of SecondLoadingActivity to its fields by id, and
 * nulls them again on unbind. The one-argument constructor searches under the window's decor view,
 * so the activity's content must already be set.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.CountDownView;

public class SecondLoadingActivity_ViewBinding implements Unbinder {
  private SecondLoadingActivity target;

  public SecondLoadingActivity_ViewBinding(SecondLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondLoadingActivity_ViewBinding(SecondLoadingActivity target, View source) {
    this.target = target;

    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.splshjumpView, "field 'cdv'", CountDownView.class);
  }

  @Override
  public void unbind() {
    SecondLoadingActivity target = this.target;
    // unbind works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAd = null;
    target.cdv = null;
  }
}
