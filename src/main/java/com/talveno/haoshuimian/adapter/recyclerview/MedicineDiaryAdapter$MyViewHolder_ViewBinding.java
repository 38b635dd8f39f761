/*
 * Looks up each of the seven views of a medicine diary row by resource id and stores them in the
 * holder's fields, casting to the given type where one is named. ButterKnife's findRequired calls
 * throw if a view is missing or has the wrong type, and the message names the field. unbind()
 * clears the same fields again and can succeed only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MedicineDiaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MedicineDiaryAdapter.MyViewHolder target;

  public MedicineDiaryAdapter$MyViewHolder_ViewBinding(MedicineDiaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_medicine_name = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tv_medicine_name'", TextView.class);
    target.iv_medicine_icon = Utils.findRequiredViewAsType(source, R.id.iv_medicine_icon, "field 'iv_medicine_icon'", ImageView.class);
    target.tv_medicine_record = Utils.findRequiredViewAsType(source, R.id.tv_medicine_record, "field 'tv_medicine_record'", TextView.class);
    target.cos_btn = Utils.findRequiredViewAsType(source, R.id.cos_btn, "field 'cos_btn'", ConstraintLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    // temp is only shown or hidden by the adapter, so it is fetched as a plain View with no cast.
    target.temp = Utils.findRequiredView(source, R.id.temp, "field 'temp'");
  }

  @Override
  public void unbind() {
    MedicineDiaryAdapter.MyViewHolder target = this.target;
    // The first call sets target to null, so any later call fails here rather than clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_medicine_name = null;
    target.iv_medicine_icon = null;
    target.tv_medicine_record = null;
    target.cos_btn = null;
    target.tv_yes = null;
    target.tv_no = null;
    target.temp = null;
  }
}
