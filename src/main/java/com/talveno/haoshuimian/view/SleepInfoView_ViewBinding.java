/*
 * Assigns SleepInfoView's two text view fields by id from a source view and clears them again on
 * unbind.
 */
package com.talveno.haoshuimian.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepInfoView_ViewBinding implements Unbinder {
  private SleepInfoView target;

  public SleepInfoView_ViewBinding(SleepInfoView target) {
    // The view itself serves as the source for the lookups.
    this(target, target);
  }

  public SleepInfoView_ViewBinding(SleepInfoView target, View source) {
    this.target = target;

    // Throws if either id is missing or its view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepInfoView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
