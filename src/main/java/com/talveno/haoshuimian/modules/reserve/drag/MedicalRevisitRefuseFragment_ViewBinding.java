/*
 * Connects the fragment's remark field to the R.id.remark TextView in the given view and clears
 * the field again in unbind; binding fails if that view is missing or is not a TextView.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicalRevisitRefuseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MedicalRevisitRefuseFragment target;

  public MedicalRevisitRefuseFragment_ViewBinding(MedicalRevisitRefuseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalRevisitRefuseFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;

    super.unbind();
  }
}
