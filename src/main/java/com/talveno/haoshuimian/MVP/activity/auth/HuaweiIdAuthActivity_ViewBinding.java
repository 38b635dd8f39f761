/*
 * Connects the Huawei sign-in screen's fields to views under a root view, found by resource id,
 * and clears them on unbind. The single-argument constructor searches the window's decor view.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class HuaweiIdAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HuaweiIdAuthActivity target;

  public HuaweiIdAuthActivity_ViewBinding(HuaweiIdAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuaweiIdAuthActivity_ViewBinding(HuaweiIdAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnHuaweiLogin = Utils.findRequiredViewAsType(source, R.id.btn_huawei_login, "field 'btnHuaweiLogin'", HuaweiIdAuthButton.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvPrivacyPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy_content, "field 'tvPrivacyPolicyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HuaweiIdAuthActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnHuaweiLogin = null;
    target.cbLogin = null;
    target.tvPrivacyPolicyContent = null;

    // The base binding is released after this class's own fields are cleared.
    super.unbind();
  }
}
