/*
 * Binds ChangeNameActivity's editText from R.id.edit_text on top of BaseActivity_ViewBinding and
 * clears it on unbind.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class ChangeNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeNameActivity target;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Without a given root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    super.unbind();
  }
}
