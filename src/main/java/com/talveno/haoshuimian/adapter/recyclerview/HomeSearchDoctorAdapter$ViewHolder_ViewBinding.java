/*
 * Connects a doctor search row holder to the views of its inflated row, and later cuts those
 * links. The constructor looks up the image and three text views by id in the given row and stores
 * them in the holder's fields. unbind clears them again and may be called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class HomeSearchDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchDoctorAdapter.ViewHolder target;

  @UiThread
  public HomeSearchDoctorAdapter$ViewHolder_ViewBinding(HomeSearchDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the stated class.
    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
  }
}
