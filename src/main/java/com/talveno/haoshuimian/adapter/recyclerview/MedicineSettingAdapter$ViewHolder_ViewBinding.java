/*
 * Looks up the name label, the switch, the days label, the FlowLayout for time tags and the
 * divider line of a medicine setting row, and stores them in the holder. Each lookup throws if its
 * view is missing or has the wrong type, and the message names the field. unbind() nulls all five
 * fields. A second call throws because target is already null.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class MedicineSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineSettingAdapter.ViewHolder target;

  public MedicineSettingAdapter$ViewHolder_ViewBinding(MedicineSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    target.switchButtonMedicine = Utils.findRequiredViewAsType(source, R.id.switch_button_medicine, "field 'switchButtonMedicine'", SwitchButton.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    // line is only shown or hidden, so it is fetched as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    MedicineSettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicineName = null;
    target.switchButtonMedicine = null;
    target.tvDays = null;
    target.flowlayout = null;
    target.line = null;
  }
}
