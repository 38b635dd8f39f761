/*
 * Connects a doctor search result row holder to its views and later releases them. The constructor
 * finds the image and three text views by id in the row and assigns them to the holder; unbind
 * clears the holder fields and throws if the bindings were already cleared.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HomeSearchDoctorResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchDoctorResultAdapter.ViewHolder target;

  @UiThread
  public HomeSearchDoctorResultAdapter$ViewHolder_ViewBinding(
      HomeSearchDoctorResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchDoctorResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind call hits the check
    // above.
    this.target = null;

    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
  }
}
