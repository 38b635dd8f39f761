/*
 * Binds DoctorSearchActivity's search box, result list, result label, hot-tag flow layout and its
 * two state panels from a root view, and sends taps on the cancel view to onViewClicked. Each
 * lookup throws an exception naming the field if its id is absent. unbind may run only once: it
 * nulls the activity's fields and detaches the cancel listener so the view no longer holds the
 * activity. It then calls the base unbind.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class DoctorSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoctorSearchActivity target;

  /**
   * Cancel view kept so unbind can remove its listener.
   */
  private View view7f090983;

  public DoctorSearchActivity_ViewBinding(DoctorSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSearchActivity_ViewBinding(final DoctorSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    target.doctorSearchFlowLayout = Utils.findRequiredViewAsType(source, R.id.doctor_search_flowLayout, "field 'doctorSearchFlowLayout'", FlowLayout.class);
    target.doctorSearchInitShow = Utils.findRequiredViewAsType(source, R.id.doctor_search_init_show, "field 'doctorSearchInitShow'", LinearLayout.class);
    target.doctorSearchNoDoctorShow = Utils.findRequiredViewAsType(source, R.id.doctor_search_no_doctor_show, "field 'doctorSearchNoDoctorShow'", LinearLayout.class);
    view7f090983 = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClicked'");
    // The debouncing listener turns rapid repeat taps on cancel into a single onViewClicked call.
    view7f090983.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorSearchActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.recyclerview = null;
    target.tv_search_result = null;
    target.doctorSearchFlowLayout = null;
    target.doctorSearchInitShow = null;
    target.doctorSearchNoDoctorShow = null;

    view7f090983.setOnClickListener(null);
    view7f090983 = null;

    super.unbind();
  }
}
