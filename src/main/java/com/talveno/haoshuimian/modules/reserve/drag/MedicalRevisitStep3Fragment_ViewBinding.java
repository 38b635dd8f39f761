/*
 * Binds the step-three fragment's views with ButterKnife. The constructor finds eleven required
 * views in the root view and assigns them to the fragment's fields. It also routes clicks on the
 * confirm-pay view to the fragment's onViewClick through a debouncing listener. unbind clears
 * those fields and the listener and may be called only once.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicalRevisitStep3Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalRevisitStep3Fragment target;

  /**
   * Same view as btnConfirmPay, kept here so unbind can still remove its listener after the
   * fragment's field is set to null.
   */
  private View confirmPayView;

  public MedicalRevisitStep3Fragment_ViewBinding(final MedicalRevisitStep3Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.rcyMedicine = Utils.findRequiredViewAsType(source, R.id.rcy_medicine, "field 'rcyMedicine'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvAlreadyPay = Utils.findRequiredViewAsType(source, R.id.tv_already_pay, "field 'tvAlreadyPay'", TextView.class);
    target.llAlreadyPay = Utils.findRequiredViewAsType(source, R.id.ll_already_pay, "field 'llAlreadyPay'", LinearLayout.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.llNeedPay = Utils.findRequiredViewAsType(source, R.id.ll_need_pay, "field 'llNeedPay'", LinearLayout.class);
    target.imgDoctorSign = Utils.findRequiredViewAsType(source, R.id.img_doctor_sign, "field 'imgDoctorSign'", ImageView.class);
    View view;
    // A single lookup serves both the typed field and the click handler, so the listener lands on
    // exactly the view the fragment holds.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClick'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", TextView.class);
    confirmPayView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not start the upload or submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvStep3Notice = Utils.findRequiredViewAsType(source, R.id.tv_step3_notice, "field 'tvStep3Notice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tvDiagnose'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind fail with the exception above instead of
    // touching a released fragment.
    this.target = null;

    target.rcyMedicine = null;
    target.tvTotal = null;
    target.tvAlreadyPay = null;
    target.llAlreadyPay = null;
    target.tvNeedPay = null;
    target.llNeedPay = null;
    target.imgDoctorSign = null;
    target.btnConfirmPay = null;
    target.tvStep3Notice = null;
    target.llBottom = null;
    target.tvDiagnose = null;

    confirmPayView.setOnClickListener(null);
    confirmPayView = null;

    super.unbind();
  }
}
