/*
 * Connects a SleepClassSearchDoctorAdapter.ViewHolder to its three row views: a CircleImageView
 * avatar, a name text and a hospital text. It later releases them. The constructor finds each view
 * by id in the source view and assigns it to the matching holder field, and ButterKnife's required
 * lookup throws if a view is absent or has another type. unbind clears the fields and is valid
 * only once per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SleepClassSearchDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepClassSearchDoctorAdapter.ViewHolder target;

  @UiThread
  public SleepClassSearchDoctorAdapter$ViewHolder_ViewBinding(SleepClassSearchDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sleepClassSearchDoctorImg = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_doctor_img, "field 'sleepClassSearchDoctorImg'", CircleImageView.class);
    target.sleepClassSearchDoctorName = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_doctor_name, "field 'sleepClassSearchDoctorName'", TextView.class);
    target.sleepClassSearchDoctorHos = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_doctor_hos, "field 'sleepClassSearchDoctorHos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepClassSearchDoctorAdapter.ViewHolder target = this.target;
    // Reading and nulling the target before clearing the fields means a second unbind throws
    // rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepClassSearchDoctorImg = null;
    target.sleepClassSearchDoctorName = null;
    target.sleepClassSearchDoctorHos = null;
  }
}
