/*
 * ButterKnife binding for OptionsPickerLayout. The constructor looks up the container and three
 * WheelViews by id under the source view and writes them into the layout's package-private fields.
 * unbind clears those fields and the stored target, so a second unbind fails.
 */
package com.talveno.haoshuimian.view.optionspickerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.talveno.haoshuimian.R;

public class OptionsPickerLayout_ViewBinding implements Unbinder {
  private OptionsPickerLayout target;

  public OptionsPickerLayout_ViewBinding(OptionsPickerLayout target) {
    // Uses the layout itself as the root to search, as ButterKnife.bind(this) does.
    this(target, target);
  }

  public OptionsPickerLayout_ViewBinding(OptionsPickerLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent; the quoted text names the field in that error.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
  }

  @Override
  public void unbind() {
    OptionsPickerLayout target = this.target;
    // Clearing target first makes every later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;
  }
}
