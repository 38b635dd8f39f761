/*
 * Binds the layout's views to the activity's fields and routes clicks on the agreement link to its
 * onClick method. The two-argument constructor does the work, and the one-argument form passes the
 * window's decor view as the root. Each lookup is required, so a missing id or a wrong view type
 * fails at bind time with the field's name in the message. unbind reverses all of this and can run
 * only once.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class HuaweiMobileBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private HuaweiMobileBindActivity target;

  /**
   * Kept so unbind can remove the link's click listener.
   */
  private View tvAgreementLink;

  public HuaweiMobileBindActivity_ViewBinding(HuaweiMobileBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuaweiMobileBindActivity_ViewBinding(final HuaweiMobileBindActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", WhiteTitleBarViewWithLine.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountDownTextView.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", PhoneEditText.class);
    target.et_validate_code = Utils.findRequiredViewAsType(source, R.id.et_validate_code, "field 'et_validate_code'", EditText.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", ConstraintLayout.class);
    target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
    target.divider_validate_code = Utils.findRequiredView(source, R.id.divider_validate_code, "field 'divider_validate_code'");
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement_link, "method 'onClick'");
    tvAgreementLink = view;
    // The debouncing listener filters rapid repeated clicks before forwarding a click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuaweiMobileBindActivity target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_count_down = null;
    target.et_tel = null;
    target.et_validate_code = null;
    target.body = null;
    target.divider_phone = null;
    target.divider_validate_code = null;
    target.btn_ok = null;

    // The link's listener is removed so it no longer holds the activity once the bindings are
    // cleared.
    tvAgreementLink.setOnClickListener(null);
    tvAgreementLink = null;

    super.unbind();
  }
}
