/*
 * Fills the header holder's ten view fields from the header view and routes the six tappable views
 * to its single onClick method, which tells them apart by view id. All lookups run in the
 * constructor. unbind reverses both steps: it clears the fields and removes the click listeners
 * from the same six views.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

/**
 * Binding for HospitalizeHeaderViewHolder: looks up the header's views and sends the six
 * clickable ones to onClick. Every id must be in the header layout.
 */
public class HospitalizeHeaderViewHolder_ViewBinding implements Unbinder {
  private HospitalizeHeaderViewHolder target;

  /**
   * Kept so unbind can detach the listeners from exactly the views that received them, including
   * the four that have no field.
   */
  private View[] clickViews;

  public HospitalizeHeaderViewHolder_ViewBinding(final HospitalizeHeaderViewHolder target, View source) {
    this.target = target;

    target.view_top_bg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'view_top_bg'");
    // This view is stored as a field and also used as a click target, which is why the failure
    // message names both.
    target.ll_my_doctor = Utils.findRequiredView(source, R.id.ll_my_doctor, "field 'll_my_doctor' and method 'onClick'");
    target.ll_no_doctor = Utils.findRequiredView(source, R.id.ll_no_doctor, "field 'll_no_doctor' and method 'onClick'");
    target.myImageview = Utils.findRequiredViewAsType(source, R.id.myImageview, "field 'myImageview'", MyImageView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_doctor_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_title, "field 'tv_doctor_title'", TextView.class);
    target.tv_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'tv_doctor_hospital'", TextView.class);
    target.tv_consult_desc = Utils.findRequiredViewAsType(source, R.id.tv_consult_desc, "field 'tv_consult_desc'", TextView.class);
    target.tv_revisit_desc = Utils.findRequiredViewAsType(source, R.id.tv_revisit_desc, "field 'tv_revisit_desc'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);

    // The first two entries reuse the fields just found; the other four are looked up only to
    // attach clicks.
    clickViews = new View[]{
        target.ll_my_doctor,
        target.ll_no_doctor,
        Utils.findRequiredView(source, R.id.tv_video_ask, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_phone_ask, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_revisit, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.ll_search_doctor, "method 'onClick'")
    };
    for (View view : clickViews) {
      // ButterKnife's debouncing listener ignores clicks until the previous one has been handled,
      // so a quick double tap triggers onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HospitalizeHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top_bg = null;
    target.ll_my_doctor = null;
    target.ll_no_doctor = null;
    target.myImageview = null;
    target.tv_doctor_name = null;
    target.tv_doctor_title = null;
    target.tv_doctor_hospital = null;
    target.tv_consult_desc = null;
    target.tv_revisit_desc = null;
    target.tv_message_count = null;

    // Listeners are removed so the views no longer call into the holder after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
