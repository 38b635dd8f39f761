/*
 * Injects the six annotated views of the doctor row holder by id, and unbind clears them again.
 * Each lookup is required: a missing id or a view of the wrong type throws, with a message that
 * names the field. The target is nulled first in unbind, so unbinding twice throws.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HospitalizeMentalItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private HospitalizeMentalItemViewHolder target;

  public HospitalizeMentalItemViewHolder_ViewBinding(HospitalizeMentalItemViewHolder target,
      View source) {
    this.target = target;

    // The type check is against MyImageView, so the layout must use that class for this id.
    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_tag = Utils.findRequiredViewAsType(source, R.id.tv_doctor_tag, "field 'tv_doctor_tag'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    HospitalizeMentalItemViewHolder target = this.target;
    // Stops a second unbind from running against a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners were attached, so there are none to
    // remove.
    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_tag = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
    target.tv_line = null;
  }
}
