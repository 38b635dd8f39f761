/*
 * Wires a DoctorAdviceAdapter.ViewHolder's six view fields to children of its item view, and later
 * releases them. The constructor looks up each id in the given source view and casts the result to
 * the field's type. unbind() nulls the same fields and the stored target, so it can run only once
 * per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorAdviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorAdviceAdapter.ViewHolder target;

  @UiThread
  public DoctorAdviceAdapter$ViewHolder_ViewBinding(DoctorAdviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or holds a view of another type;
    // the quoted string names the field in that error.
    target.doctorAdviceMainTitle = Utils.findRequiredViewAsType(source, R.id.doctor_advice_main_title, "field 'doctorAdviceMainTitle'", TextView.class);
    target.doctorAdviceTitle = Utils.findRequiredViewAsType(source, R.id.doctor_advice_title, "field 'doctorAdviceTitle'", TextView.class);
    target.doctorAdviceRcy = Utils.findRequiredViewAsType(source, R.id.doctor_advice_rcy, "field 'doctorAdviceRcy'", RecyclerView.class);
    target.doctorAdviceConstraint = Utils.findRequiredViewAsType(source, R.id.doctor_advice_constraint, "field 'doctorAdviceConstraint'", ConstraintLayout.class);
    target.tv_advice_state = Utils.findRequiredViewAsType(source, R.id.tv_advice_state, "field 'tv_advice_state'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAdviceAdapter.ViewHolder target = this.target;
    // A second unbind() throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorAdviceMainTitle = null;
    target.doctorAdviceTitle = null;
    target.doctorAdviceRcy = null;
    target.doctorAdviceConstraint = null;
    target.tv_advice_state = null;
    target.tv_more = null;
  }
}
