/*
 * Binds the settings screen's views into MySettingActivity's fields and sends clicks on seven
 * views to the activity's single onViewClicked(View) handler, which tells them apart by the
 * clicked view's id. Binding runs in the constructor, after the base class has bound its own views
 * against the same root. unbind works in the opposite direction: it clears the fields, then the
 * listeners, and only then hands off to the base class. Each binding object can be unbound only
 * once, because a second call finds target null and throws.
 */
package com.talveno.haoshuimian.modules.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;

public class MySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind, so a null value marks this binding as already released.
   */
  private MySettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The five views from rlUseStdView on have
   * no field on the activity, so they are reachable nowhere else.
   */
  private View btExitLoginView;
  private View btnLogoutView;
  private View rlUseStdView;
  private View privacydocView;
  private View rlCustomTelView;
  private View imgLogoIconView;
  private View rlAccountSettingsView;

  /**
   * Binds straight to an activity, using the window's decor view as the root searched for every
   * id. Calling it before the activity's layout is in place makes the first required lookup throw.
   */
  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    // The base class binds its own fields first, before this class touches the target.
    super(target, source);

    this.target = target;

    // A required lookup throws IllegalStateException if the id is absent or the view has another
    // type, and the quoted description names the field in that message.
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    View view;
    // Looked up once and then cast, because the same view both fills a field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_exit_login, "field 'bt_exit_login' and method 'onViewClicked'");
    target.bt_exit_login = Utils.castView(view, R.id.bt_exit_login, "field 'bt_exit_login'", Button.class);
    btExitLoginView = view;
    // Debouncing drops clicks that arrive before the main thread has run the listener's posted
    // re-enable, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    // Stored as a plain View, so no type cast or check is made for this one.
    target.btn_logout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    target.settingTel = Utils.findRequiredViewAsType(source, R.id.setting_tel, "field 'settingTel'", TextView.class);
    target.rlHealthKitRevoke = Utils.findRequiredViewAsType(source, R.id.rl_health_kit_revoke, "field 'rlHealthKitRevoke'", ConstraintLayout.class);
    target.settingHealthKitRevoke = Utils.findRequiredViewAsType(source, R.id.setting_health_kit_revoke, "field 'settingHealthKitRevoke'", TextView.class);
    target.checkboxPush = Utils.findRequiredViewAsType(source, R.id.checkbox_push, "field 'checkboxPush'", SwitchButton.class);
    // Bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_use_std, "method 'onViewClicked'");
    rlUseStdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacydoc, "method 'onViewClicked'");
    privacydocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_custom_tel, "method 'onViewClicked'");
    rlCustomTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo_icon, "method 'onViewClicked'");
    imgLogoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_settings, "method 'onViewClicked'");
    rlAccountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields below after they
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_name = null;
    target.bt_exit_login = null;
    target.btn_logout = null;
    target.loading_view = null;
    target.settingTel = null;
    target.rlHealthKitRevoke = null;
    target.settingHealthKitRevoke = null;
    target.checkboxPush = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    btExitLoginView.setOnClickListener(null);
    btExitLoginView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlUseStdView.setOnClickListener(null);
    rlUseStdView = null;
    privacydocView.setOnClickListener(null);
    privacydocView = null;
    rlCustomTelView.setOnClickListener(null);
    rlCustomTelView = null;
    imgLogoIconView.setOnClickListener(null);
    imgLogoIconView = null;
    rlAccountSettingsView.setOnClickListener(null);
    rlAccountSettingsView = null;

    // Base fields are released last, mirroring the constructor's order.
    super.unbind();
  }
}
