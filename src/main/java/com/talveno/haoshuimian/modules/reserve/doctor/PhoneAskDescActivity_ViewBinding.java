/*
 * Connects PhoneAskDescActivity's annotated fields and click handler to the views under a layout
 * root, and undoes that link on unbind. The one-argument constructor uses the window's decor view
 * as the root; the two-argument one looks up each required view by id and routes taps on the
 * open-info row and the confirm button to onViewClicked. unbind clears the fields and listeners so
 * the activity no longer holds the views.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class PhoneAskDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private PhoneAskDescActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View rlOpenInfoView;

  private View btConfirmOrderView;

  public PhoneAskDescActivity_ViewBinding(PhoneAskDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAskDescActivity_ViewBinding(final PhoneAskDescActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class; the description string names the field in that error.
    target.tv_phone_d_date = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_date, "field 'tv_phone_d_date'", TextView.class);
    target.tv_phone__d_length = Utils.findRequiredViewAsType(source, R.id.tv_phone__d_length, "field 'tv_phone__d_length'", TextView.class);
    target.tv_phone_d_money = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_money, "field 'tv_phone_d_money'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_my_medical_book = Utils.findRequiredViewAsType(source, R.id.ll_my_medical_book, "field 'll_my_medical_book'", LinearLayout.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    target.ll_appoint_time_length = Utils.findRequiredViewAsType(source, R.id.ll_appoint_time_length, "field 'll_appoint_time_length'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_open_info, "method 'onViewClicked'");
    rlOpenInfoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_order, "method 'onViewClicked'");
    btConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAskDescActivity target = this.target;
    // Guards against double unbind, which would otherwise null the fields again and touch already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_d_date = null;
    target.tv_phone__d_length = null;
    target.tv_phone_d_money = null;
    target.flowLayout = null;
    target.tv_person_info = null;
    target.recyclerview = null;
    target.ll_my_medical_book = null;
    target.et_des = null;
    target.tv_time_or_place = null;
    target.ll_appoint_time_length = null;

    // Listeners are cleared before super.unbind so neither view keeps a reference back to this
    // binding or the activity.
    rlOpenInfoView.setOnClickListener(null);
    rlOpenInfoView = null;
    btConfirmOrderView.setOnClickListener(null);
    btConfirmOrderView = null;

    super.unbind();
  }
}
