/*
 * Wires DoctorInfoActivity's view fields and its back-button click to views found under a root
 * view, and undoes that wiring on unbind. The constructor looks up each id with ButterKnife's
 * Utils, which throws an exception naming the field when the view is missing. It keeps the
 * clickable view in a field so unbind can detach the listener later. unbind may run only once: it
 * clears the activity's fields, removes the listener, then lets the base binding clear its own.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.expandtextview.ExpandTextView;
import com.talveno.haoshuimian.view.scrollview.ObservableScrollView;

public class DoctorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private DoctorInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view; the anonymous listener
   * captures the activity, so leaving it attached would keep the activity referenced from the
   * view.
   */
  private View view7f0909b7;

  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorInfoActivity_ViewBinding(final DoctorInfoActivity target, View source) {
    // The base-class binding runs before any of the fields below are looked up.
    super(target, source);

    this.target = target;

    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", ConstraintLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_post_title = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tv_post_title'", TextView.class);
    target.iv_doctor_avatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'iv_doctor_avatar'", ImageView.class);
    target.tv_doctor_desc = Utils.findRequiredViewAsType(source, R.id.tv_doctor_desc, "field 'tv_doctor_desc'", ExpandTextView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.privilege_recyclerview = Utils.findRequiredViewAsType(source, R.id.privilege_recyclerview, "field 'privilege_recyclerview'", RecyclerView.class);
    target.tv_privilege_title = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'tv_privilege_title'", TextView.class);
    target.schedule_recyclerview = Utils.findRequiredViewAsType(source, R.id.schedule_recyclerview, "field 'schedule_recyclerview'", RecyclerView.class);
    target.sleep_course_recyclerview = Utils.findRequiredViewAsType(source, R.id.sleep_course_recyclerview, "field 'sleep_course_recyclerview'", RecyclerView.class);
    target.tv_sleep_course_title = Utils.findRequiredViewAsType(source, R.id.tv_sleep_course_title, "field 'tv_sleep_course_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_header_bg = Utils.findRequiredViewAsType(source, R.id.img_header_bg, "field 'img_header_bg'", ImageView.class);
    // Bound as a plain View, so no type cast is checked for this field.
    target.top_bar_2 = Utils.findRequiredView(source, R.id.top_bar_2, "field 'top_bar_2'");
    target.tvOutpatientAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_announcement, "field 'tvOutpatientAnnouncement'", TextView.class);
    target.outpatientAnnouncement = Utils.findRequiredViewAsType(source, R.id.outpatient_announcement, "field 'outpatientAnnouncement'", TextView.class);
    view7f0909b7 = Utils.findRequiredView(source, R.id.rl_view_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // handled the first one, so a fast double tap calls onClick once.
    view7f0909b7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // Guards against a second call; this.target is cleared right after, so any later call reaches
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.scrollview = null;
    target.tv_hospital = null;
    target.tv_name = null;
    target.tv_post_title = null;
    target.iv_doctor_avatar = null;
    target.tv_doctor_desc = null;
    target.serviceRecyclerView = null;
    target.privilege_recyclerview = null;
    target.tv_privilege_title = null;
    target.schedule_recyclerview = null;
    target.sleep_course_recyclerview = null;
    target.tv_sleep_course_title = null;
    target.tv_title = null;
    target.img_header_bg = null;
    target.top_bar_2 = null;
    target.tvOutpatientAnnouncement = null;
    target.outpatientAnnouncement = null;

    view7f0909b7.setOnClickListener(null);
    view7f0909b7 = null;

    // Called last, so the base class clears its bindings after this class's fields are released.
    super.unbind();
  }
}
