/*
 * Wires MedicalDoctorStepActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, casts it to the field's type, and routes the clicks of
 * eight views to target.onViewClick. It keeps references to those click views so unbind can detach
 * their listeners. unbind clears the activity's fields and listeners and can run only once per
 * binding.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class MedicalDoctorStepActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private MedicalDoctorStepActivity target;

  /**
   * Each of these fields holds one click-bound view so unbind can remove its listener; none is
   * read anywhere else.
   */
  private View view7f090bcb;

  private View view7f0906be;

  private View view7f090912;

  private View view7f090913;

  private View view7f09090f;

  private View view7f0901c1;

  private View view7f0901c0;

  private View view7f0901bf;

  public MedicalDoctorStepActivity_ViewBinding(MedicalDoctorStepActivity target) {
    // Binds against the activity's decor view, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalDoctorStepActivity_ViewBinding(final MedicalDoctorStepActivity target, View source) {
    // The base binding runs first so BaseActivity's own views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // tv_customer_service is both a field and a click source, so one lookup serves both; a missing
    // view makes the lookup fail with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onViewClick'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    view7f090bcb = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.clinicPopup = Utils.findRequiredViewAsType(source, R.id.clinic_popup, "field 'clinicPopup'", LinearLayout.class);
    target.clinicPopupWebview = Utils.findRequiredViewAsType(source, R.id.clinic_popup_webview, "field 'clinicPopupWebview'", WebView.class);
    target.recordHaveDialogShow = Utils.findRequiredViewAsType(source, R.id.record_have_dialog_show, "field 'recordHaveDialogShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medical_revisit_back, "method 'onViewClick'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_have_dialog_text1_click, "method 'onViewClick'");
    view7f090912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_have_dialog_text2_click, "method 'onViewClick'");
    view7f090913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_have_dialog_cancel_click, "method 'onViewClick'");
    view7f09090f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clinic_popup_ok_click, "method 'onViewClick'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clinic_popup_no_click, "method 'onViewClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clinic_popup_close_click, "method 'onViewClick'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id order here sets the list indexes used by changeView and changeRefuseView: step1 is
    // index 0 and step4 is index 3; lineSteps gets the three lines in order.
    target.imgSteps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_step1, "field 'imgSteps'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_step2, "field 'imgSteps'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_step3, "field 'imgSteps'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img_step4, "field 'imgSteps'", ImageView.class));
    target.tvSteps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvSteps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvSteps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvSteps'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvSteps'", TextView.class));
    target.lineSteps = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.line_step1, "field 'lineSteps'"), Utils.findRequiredView(source, R.id.line_step2, "field 'lineSteps'"), Utils.findRequiredView(source, R.id.line_step3, "field 'lineSteps'"));
  }

  @Override
  public void unbind() {
    MedicalDoctorStepActivity target = this.target;
    // Calling unbind a second time throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerService = null;
    target.clinicPopup = null;
    target.clinicPopupWebview = null;
    target.recordHaveDialogShow = null;
    target.imgSteps = null;
    target.tvSteps = null;
    target.lineSteps = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    view7f090bcb.setOnClickListener(null);
    view7f090bcb = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090912.setOnClickListener(null);
    view7f090912 = null;
    view7f090913.setOnClickListener(null);
    view7f090913 = null;
    view7f09090f.setOnClickListener(null);
    view7f09090f = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;

    // Base cleanup runs last, after this class's fields are cleared.
    super.unbind();
  }
}
