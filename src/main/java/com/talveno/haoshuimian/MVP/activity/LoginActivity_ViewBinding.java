/*
 * Connects LoginActivity's annotated fields and its close-icon click to the views of a layout, and
 * undoes both in unbind. The constructor looks up each view by id in source and stores it on the
 * target. unbind clears everything and may only run once.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view7f0904d4;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or has the wrong
    // type, so a layout change without a matching code change shows up at bind time.
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountDownTextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", PhoneEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_validate_code = Utils.findRequiredView(source, R.id.divider_validate_code, "field 'divider_validate_code'");
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvPrivacyPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy_content, "field 'tvPrivacyPolicyContent'", TextView.class);
    // Kept in a field so unbind can remove the listener. Clicks pass through a debouncing
    // listener, which filters rapid repeats, into LoginActivity.onClick.
    view7f0904d4 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0904d4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count_down = null;
    target.et_tel = null;
    target.et_validate_code = null;
    target.body = null;
    target.tv_title = null;
    target.divider_phone = null;
    target.divider_validate_code = null;
    target.btn_ok = null;
    target.cbLogin = null;
    target.tvPrivacyPolicyContent = null;

    // Removing the listener drops its reference to the activity.
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
