/*
 * Binds the views of EvaluateResultDoctorLinkFragment by id and sends taps on both buttons to its
 * onViewClicked. It passes the tapped view so the fragment can switch on its id. The fragment
 * keeps this binding as its Unbinder and calls unbind from onDestroyView, which clears the fields
 * and detaches both listeners.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class EvaluateResultDoctorLinkFragment_ViewBinding implements Unbinder {
  private EvaluateResultDoctorLinkFragment target;

  private View btnRecommendView;

  private View btnDoctorLinkView;

  /**
   * Lookups throw an error naming the field or method if a view is missing or has the wrong type.
   */
  public EvaluateResultDoctorLinkFragment_ViewBinding(final EvaluateResultDoctorLinkFragment target,
      View source) {
    this.target = target;

    View view;
    target.container_doctor_link = Utils.findRequiredView(source, R.id.container_doctor_link, "field 'container_doctor_link'");
    target.tv_doctor_link_title = Utils.findRequiredViewAsType(source, R.id.tv_doctor_link_title, "field 'tv_doctor_link_title'", TextView.class);
    target.tv_doctor_link_content = Utils.findRequiredViewAsType(source, R.id.tv_doctor_link_content, "field 'tv_doctor_link_content'", TextView.class);
    target.container_recommend = Utils.findRequiredView(source, R.id.container_recommend, "field 'container_recommend'");
    target.img_recommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'img_recommend'", ImageView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    target.tv_recommend_content = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'tv_recommend_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'btn_recommend' and method 'onViewClicked'");
    target.btn_recommend = Utils.castView(view, R.id.btn_recommend, "field 'btn_recommend'", TextView.class);
    // Button views are held here so unbind can detach their listeners after the fragment's fields
    // are cleared.
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The doctor link button has no field, only a click target, so its view is held here just for
    // clearing the listener.
    view = Utils.findRequiredView(source, R.id.btn_doctor_link, "method 'onViewClicked'");
    btnDoctorLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared first. With no base binding, nulling the
   * fields and detaching both listeners is all it does.
   */
  @Override
  public void unbind() {
    EvaluateResultDoctorLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_doctor_link = null;
    target.tv_doctor_link_title = null;
    target.tv_doctor_link_content = null;
    target.container_recommend = null;
    target.img_recommend = null;
    target.tv_recommend_title = null;
    target.tv_recommend_content = null;
    target.btn_recommend = null;

    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
    btnDoctorLinkView.setOnClickListener(null);
    btnDoctorLinkView = null;
  }
}
