/*
 * Connects a hot doctor row holder to its round head image, name, hospital and extra text views,
 * the hot-degree view and its percentage text, finding each by id in the row. unbind releases
 * these six references once; calling it again throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.DoctorHotView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HotDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotDoctorAdapter.ViewHolder target;

  @UiThread
  public HotDoctorAdapter$ViewHolder_ViewBinding(HotDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view missing from the layout, or of another class, fails here with the quoted field name.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
    target.viewHotDegree = Utils.findRequiredViewAsType(source, R.id.view_hot_degree, "field 'viewHotDegree'", DoctorHotView.class);
    target.tvHotDegree = Utils.findRequiredViewAsType(source, R.id.tv_hot_degree, "field 'tvHotDegree'", TextView.class);
  }

  @Override
  public void unbind() {
    HotDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what lets the check above detect a repeated unbind.
    this.target = null;

    target.imgHead = null;
    target.tvDocName = null;
    target.tvHospital = null;
    target.textview = null;
    target.viewHotDegree = null;
    target.tvHotDegree = null;
  }
}
