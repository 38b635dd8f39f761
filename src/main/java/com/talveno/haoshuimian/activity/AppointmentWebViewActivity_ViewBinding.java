/*
 * Generated ButterKnife binder. The constructor looks up appointment_webview in the given view (by
 * default the window's decor view) and assigns it to the activity's field, failing if the view is
 * absent. unbind clears that field before running the base unbind.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class AppointmentWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppointmentWebViewActivity target;

  public AppointmentWebViewActivity_ViewBinding(AppointmentWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointmentWebViewActivity_ViewBinding(AppointmentWebViewActivity target, View source) {
    super(target, source);

    this.target = target;
    target.appointmentWebvew = Utils.findRequiredViewAsType(source, R.id.appointment_webview, "field 'appointmentWebvew'", WebView.class);
  }

  @Override
  public void unbind() {
    AppointmentWebViewActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentWebvew = null;

    super.unbind();
  }
}
