/*
 * Binds the mental-health order detail activity's views and click handlers, and undoes both in
 * unbind. The constructor first lets the base binding do its part, then looks up each required
 * view by id under the source view, casts it and stores it in the activity's fields. Three of
 * those views also get a debouncing click listener that forwards to the activity's single
 * onViewClicked handler. Those three views are also kept here so that unbind can detach their
 * listeners. unbind nulls the target before anything else, so a second call throws.
 */
package com.talveno.haoshuimian.modules.enquiry.mental;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MentalOrderDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private MentalOrderDescActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View tvAppointDesView;

  private View tvNoteView;

  private View btAddAnAgentView;

  public MentalOrderDescActivity_ViewBinding(MentalOrderDescActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  public MentalOrderDescActivity_ViewBinding(final MentalOrderDescActivity target, View source) {
    // The base binding runs first, so its fields are bound before these and, in unbind, are
    // released after them.
    super(target, source);

    this.target = target;

    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvAppointState = Utils.findRequiredViewAsType(source, R.id.tv_appoint_state, "field 'tvAppointState'", TextView.class);
    View view;
    // The lookup and the cast are separate steps here because the raw view is also needed for the
    // listener; if the id is missing, the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_appoint_des, "field 'tvAppointDes' and method 'onViewClicked'");
    target.tvAppointDes = Utils.castView(view, R.id.tv_appoint_des, "field 'tvAppointDes'", TextView.class);
    tvAppointDesView = view;
    // The debouncing listener ignores rapid repeat taps, so the handler is not run several times
    // by one quick burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves this view and the other two
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.ivOpenToPay = Utils.findRequiredViewAsType(source, R.id.iv_open_to_pay, "field 'ivOpenToPay'", ImageView.class);
    target.rlGoToPay = Utils.findRequiredViewAsType(source, R.id.rl_go_to_pay, "field 'rlGoToPay'", ConstraintLayout.class);
    target.tvTvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_appoint_time, "field 'tvTvAppointTime'", TextView.class);
    target.tvAppointMoney = Utils.findRequiredViewAsType(source, R.id.tv_appoint_money, "field 'tvAppointMoney'", TextView.class);
    target.ivDocIcon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'ivDocIcon'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDocPostitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tvDocPostitle'", TextView.class);
    target.tvDocHospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tvDocHospital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
    target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
    tvNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_add_an_agent, "field 'btAddAnAgent' and method 'onViewClicked'");
    target.btAddAnAgent = Utils.castView(view, R.id.bt_add_an_agent, "field 'btAddAnAgent'", Button.class);
    btAddAnAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MentalOrderDescActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvAppointState = null;
    target.tvAppointDes = null;
    target.ivOpenToPay = null;
    target.rlGoToPay = null;
    target.tvTvAppointTime = null;
    target.tvAppointMoney = null;
    target.ivDocIcon = null;
    target.tvDocName = null;
    target.tvDocPostitle = null;
    target.tvDocHospital = null;
    target.tvNote = null;
    target.llNote = null;
    target.btAddAnAgent = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable after unbinding.
    tvAppointDesView.setOnClickListener(null);
    tvAppointDesView = null;
    tvNoteView.setOnClickListener(null);
    tvNoteView = null;
    btAddAnAgentView.setOnClickListener(null);
    btAddAnAgentView = null;

    // The base class clears its own bindings last, the reverse of the order in the constructor.
    super.unbind();
  }
}
