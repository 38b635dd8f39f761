/*
 * Butter Knife binding for VisitOrderDescActivity. The constructor looks up each bound view field
 * in the given root view and wires the two click views to onViewClicked through debouncing
 * listeners. unbind reverses this: it clears the fields and listeners, then the base bindings. It
 * may run only once.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class VisitOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  private VisitOrderDescActivity target;

  /**
   * Kept only so that unbind can remove the cancel button's click listener.
   */
  private View view7f090125;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f0909a0;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public VisitOrderDescActivity_ViewBinding(VisitOrderDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, then this class binds its own views. findRequiredViewAsType
   * throws if an id is missing from the layout or the view has another type, so the layout and the
   * field types must match.
   */
  public VisitOrderDescActivity_ViewBinding(final VisitOrderDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_appoint_state = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tv_appoint_state'", TextView.class);
    target.tv_appoint_des = Utils.findRequiredViewAsType(source, R.id.tv_appoint_des, "field 'tv_appoint_des'", TextView.class);
    // The cancel button is both a field and a click target, so it is fetched once, cast, stored
    // for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order' and method 'onViewClicked'");
    target.bt_phone_cancel_order = Utils.castView(view, R.id.bt_phone_cancel_order, "field 'bt_phone_cancel_order'", Button.class);
    view7f090125 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
    target.iv_open_to_pay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'iv_open_to_pay'", ImageView.class);
    target.rl_go_to_pay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rl_go_to_pay'", RelativeLayout.class);
    target.tv_tv_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tv_tv_appoint_time'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_appoint_length = Utils.findRequiredViewAsType(source, R.id.tv_appoint_length, "field 'tv_appoint_length'", TextView.class);
    target.tv_my_symptom = Utils.findRequiredViewAsType(source, R.id.tv_my_symptom, "field 'tv_my_symptom'", TextView.class);
    target.tv_appoint_money = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tv_appoint_money'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_symptom_des = Utils.findRequiredViewAsType(source, R.id.tv_symptom_des, "field 'tv_symptom_des'", TextView.class);
    target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
    target.rcy_photo = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcy_photo'", RecyclerView.class);
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", ImageView.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    // rl_open_doctor has only a click binding and no field, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.rl_open_doctor, "method 'onViewClicked'");
    view7f0909a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitOrderDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_state = null;
    target.tv_appoint_state = null;
    target.tv_appoint_des = null;
    target.bt_phone_cancel_order = null;
    target.tv_order_des = null;
    target.iv_open_to_pay = null;
    target.rl_go_to_pay = null;
    target.tv_tv_appoint_time = null;
    target.tv_doc_name = null;
    target.tv_appoint_length = null;
    target.tv_my_symptom = null;
    target.tv_appoint_money = null;
    target.tv_doc_postitle = null;
    target.tv_symptom_des = null;
    target.tv_doc_hospital = null;
    target.rcy_photo = null;
    target.iv_doc_icon = null;
    target.tv_time_or_place = null;

    // Clearing the listeners stops the views from keeping a reference to the target after
    // unbinding.
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0909a0.setOnClickListener(null);
    view7f0909a0 = null;

    // Base bindings are cleared last, after this subclass's own fields and listeners.
    super.unbind();
  }
}
