/*
 * Binds a RecordEatMedicFragment to its layout: the constructor stores the required QMUIViewPager
 * with id viewPager in the fragment's field, and unbind clears that field before the base binding
 * unbinds.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class RecordEatMedicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordEatMedicFragment target;

  public RecordEatMedicFragment_ViewBinding(RecordEatMedicFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", QMUIViewPager.class);
  }

  @Override
  public void unbind() {
    RecordEatMedicFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    super.unbind();
  }
}
