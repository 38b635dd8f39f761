/*
 * Binds the doctor-picker fragment's list and close icon. The close icon's clicks go to the
 * fragment's onClick, and unbind clears both fields and that listener. unbind may run only once.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicalSelectDoctorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalSelectDoctorFragment target;

  private View closeClickView;

  public MedicalSelectDoctorFragment_ViewBinding(final MedicalSelectDoctorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcyDoctor = Utils.findRequiredViewAsType(source, R.id.rcy_doctor, "field 'rcyDoctor'", RecyclerView.class);
    // The close icon is both a field and the click target, found once and used for both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fails on a second call because this.target is nulled on the first.
   */
  @Override
  public void unbind() {
    MedicalSelectDoctorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDoctor = null;
    target.imgClose = null;

    // Detaching the listener stops clicks reaching a fragment whose fields are already cleared.
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    super.unbind();
  }
}
