/*
 * Binds the edit text and notice label of ChangeBasicInfoActivity by id and clears them on unbind.
 * The one-argument constructor searches from the window's decor view.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class ChangeBasicInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeBasicInfoActivity target;

  public ChangeBasicInfoActivity_ViewBinding(ChangeBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBasicInfoActivity_ViewBinding(ChangeBasicInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks either id or the view has a different type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBasicInfoActivity target = this.target;
    // A second unbind throws because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvNotice = null;

    super.unbind();
  }
}
