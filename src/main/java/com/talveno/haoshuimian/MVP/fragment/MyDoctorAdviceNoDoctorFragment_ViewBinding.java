/*
 * Binds the scan button and loading view of the no-doctor fragment by id and routes scan-button
 * clicks to onClickView through a debouncing listener. unbind nulls the fields, removes the
 * listener, and throws if called twice.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;

public class MyDoctorAdviceNoDoctorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyDoctorAdviceNoDoctorFragment target;

  private View btnScanDoctorView;

  public MyDoctorAdviceNoDoctorFragment_ViewBinding(final MyDoctorAdviceNoDoctorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A layout without this id makes findRequiredView throw at bind time.
    view = Utils.findRequiredView(source, R.id.btn_scan_doctor, "field 'btn_scan_doctor' and method 'onClickView'");
    target.btn_scan_doctor = view;
    btnScanDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MyDoctorAdviceNoDoctorFragment target = this.target;
    // A nulled target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_scan_doctor = null;
    target.loading_view = null;

    btnScanDoctorView.setOnClickListener(null);
    btnScanDoctorView = null;

    super.unbind();
  }
}
