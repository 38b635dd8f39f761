/*
 * Fills the confirm-number screen's view fields by looking up resource ids under a root view, and
 * sets them back to null on unbind. The root is either the window's decor view or a view passed
 * in. Fields are set after the base binding has run.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class ConfirmMobileNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind. It is null afterwards, which marks the binding as cleared.
   */
  private ConfirmMobileNumberActivity target;

  public ConfirmMobileNumberActivity_ViewBinding(ConfirmMobileNumberActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmMobileNumberActivity_ViewBinding(ConfirmMobileNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // that drops a view fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", WhiteTitleBarViewWithLine.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", PhoneEditText.class);
    target.ll_validate_code = Utils.findRequiredViewAsType(source, R.id.ll_validate_code, "field 'll_validate_code'", ConstraintLayout.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.divider_validate_code = Utils.findRequiredView(source, R.id.divider_validate_code, "field 'divider_validate_code'");
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountDownTextView.class);
  }

  @Override
  public void unbind() {
    ConfirmMobileNumberActivity target = this.target;
    // A second unbind is refused rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btn_ok = null;
    target.divider_phone = null;
    target.et_tel = null;
    target.ll_validate_code = null;
    target.et_validate_code = null;
    target.divider_validate_code = null;
    target.tv_count_down = null;

    // The base class's fields are cleared after this class's own fields.
    super.unbind();
  }
}
