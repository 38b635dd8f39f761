/*
 * Connects the views of a DoctorAdviceMedicineFragment layout to that fragment's fields and sends
 * clicks on four of them to its onClick. The constructor looks up each view by resource id in the
 * source view, casts it, assigns it, and attaches debouncing click listeners. unbind reverses this
 * by nulling the fields and detaching the listeners. The binding holds the fragment until unbind,
 * and unbind may run only once.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class DoctorAdviceMedicineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DoctorAdviceMedicineFragment target;

  /**
   * Views that got click listeners, kept so unbind can detach them. Two of them have no field on
   * the fragment, so these references are the only handle on them.
   */
  private View rlMedicineTodayView;
  private View tvAllMedicineRecordView;
  private View ivGoToConsultView;
  private View tvAllCourseView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, and the
   * quoted description names the field or method in the error message.
   */
  public DoctorAdviceMedicineFragment_ViewBinding(final DoctorAdviceMedicineFragment target,
      View source) {
    // The parent binding runs first, so its own bindings exist before this class assigns the
    // fragment's views.
    super(target, source);

    this.target = target;

    View view;
    target.iv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'iv_doctor_avatar'", ImageView.class);
    target.ll_medicine_record = Utils.findRequiredViewAsType(source, R.id.ll_medicine_record, "field 'll_medicine_record'", LinearLayout.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tv_course_sub_title'", TextView.class);
    target.iv_learn_status = Utils.findRequiredViewAsType(source, R.id.iv_learn_status, "field 'iv_learn_status'", ImageView.class);
    target.rl_today_medicine_title = Utils.findRequiredViewAsType(source, R.id.rl_today_medicine_title, "field 'rl_today_medicine_title'", RelativeLayout.class);
    // Views that are both fields and click targets are looked up untyped first, so the same View
    // can be cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_medicine_today, "field 'rl_medicine_today' and method 'onClick'");
    target.rl_medicine_today = Utils.castView(view, R.id.rl_medicine_today, "field 'rl_medicine_today'", RelativeLayout.class);
    rlMedicineTodayView = view;
    // All four listeners forward to the single onClick, which must tell them apart by view id. The
    // debouncing base filters out clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_medicine_record, "field 'tv_all_medicine_record' and method 'onClick'");
    target.tv_all_medicine_record = Utils.castView(view, R.id.tv_all_medicine_record, "field 'tv_all_medicine_record'", TextView.class);
    tvAllMedicineRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.badgeTextView = Utils.findRequiredViewAsType(source, R.id.badgeTextView, "field 'badgeTextView'", BGABadgeTextView.class);
    target.medic_record_badge_textview = Utils.findRequiredViewAsType(source, R.id.medic_record_badge_textview, "field 'medic_record_badge_textview'", BGABadgeTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
    target.textMedicineInfo = Utils.findRequiredViewAsType(source, R.id.text_medicine_info, "field 'textMedicineInfo'", TextView.class);
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_go_to_consult, "method 'onClick'");
    ivGoToConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_course, "method 'onClick'");
    tvAllCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears bindings in reverse of the constructor and finishes with the parent's unbind. Calling
   * it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DoctorAdviceMedicineFragment target = this.target;
    // A null target marks bindings already cleared. It is nulled before anything else, so a
    // repeated call fails fast instead of running halfway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doctor_avatar = null;
    target.ll_medicine_record = null;
    target.tv_course_title = null;
    target.tv_course_sub_title = null;
    target.iv_learn_status = null;
    target.rl_today_medicine_title = null;
    target.rl_medicine_today = null;
    target.tv_all_medicine_record = null;
    target.badgeTextView = null;
    target.medic_record_badge_textview = null;
    target.swipeRefreshLayout = null;
    target.scrollview = null;
    target.textMedicineInfo = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment through
    // its captured target.
    rlMedicineTodayView.setOnClickListener(null);
    rlMedicineTodayView = null;
    tvAllMedicineRecordView.setOnClickListener(null);
    tvAllMedicineRecordView = null;
    ivGoToConsultView.setOnClickListener(null);
    ivGoToConsultView = null;
    tvAllCourseView.setOnClickListener(null);
    tvAllCourseView = null;

    // The parent clears its own bindings last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
