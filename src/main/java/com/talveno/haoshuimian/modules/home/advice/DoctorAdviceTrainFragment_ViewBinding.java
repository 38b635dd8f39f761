/*
 * Connects the views of a DoctorAdviceTrainFragment layout to that fragment's fields and sends
 * clicks on five of them to its onClick. The constructor looks up, casts and assigns each view by
 * resource id and attaches debouncing click listeners. unbind nulls the fields, detaches the
 * listeners and then defers to the parent. It may be called once, and it lets the fragment's
 * network callbacks see null views after onDestroyView.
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

public class DoctorAdviceTrainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Bound fragment. unbind nulls it, which is how repeated unbinding is caught.
   */
  private DoctorAdviceTrainFragment target;

  /**
   * Click targets kept for unbind. Only bedtime_uptime_layout is also a fragment field; the other
   * four are held only here.
   */
  private View bedtimeUptimeLayoutView;
  private View ivGoToConsultView;
  private View tvAllMusicView;
  private View tvAllCourseView;
  private View rlCbtTodayView;

  /**
   * Each lookup is required, so a missing id or wrong view class throws right away, with the
   * quoted description in the message.
   */
  public DoctorAdviceTrainFragment_ViewBinding(final DoctorAdviceTrainFragment target,
      View source) {
    // The parent binding runs first, so its bindings exist before the fragment's own views are
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    target.tv_bedtime_uptime = Utils.findRequiredViewAsType(source, R.id.tv_bedtime_uptime, "field 'tv_bedtime_uptime'", TextView.class);
    target.ll_music = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'll_music'", LinearLayout.class);
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.tv_course_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_course_sub_title, "field 'tv_course_sub_title'", TextView.class);
    target.iv_learn_status = Utils.findRequiredViewAsType(source, R.id.iv_learn_status, "field 'iv_learn_status'", ImageView.class);
    target.badgeTextView = Utils.findRequiredViewAsType(source, R.id.badgeTextView, "field 'badgeTextView'", BGABadgeTextView.class);
    target.bedtime_badge_textview = Utils.findRequiredViewAsType(source, R.id.bedtime_badge_textview, "field 'bedtime_badge_textview'", BGABadgeTextView.class);
    // Looked up untyped so the same View serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.bedtime_uptime_layout, "field 'bedtime_uptime_layout' and method 'onClick'");
    target.bedtime_uptime_layout = Utils.castView(view, R.id.bedtime_uptime_layout, "field 'bedtime_uptime_layout'", RelativeLayout.class);
    bedtimeUptimeLayoutView = view;
    // Every listener forwards to one onClick, which switches on the view id. The debouncing base
    // filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.music_badge_textview = Utils.findRequiredViewAsType(source, R.id.music_badge_textview, "field 'music_badge_textview'", BGABadgeTextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    // Click-only view; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_go_to_consult, "method 'onClick'");
    ivGoToConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_music, "method 'onClick'");
    tvAllMusicView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_cbt_today, "method 'onClick'");
    rlCbtTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor and ends with the parent's unbind.
   */
  @Override
  public void unbind() {
    DoctorAdviceTrainFragment target = this.target;
    // A null target means the bindings are gone. Clearing it first makes a second call throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these makes swipeRefreshLayout read as null in the fragment's late network
    // callbacks.
    target.tv_bedtime_uptime = null;
    target.ll_music = null;
    target.tv_course_title = null;
    target.tv_course_sub_title = null;
    target.iv_learn_status = null;
    target.badgeTextView = null;
    target.bedtime_badge_textview = null;
    target.bedtime_uptime_layout = null;
    target.music_badge_textview = null;
    target.swipeRefreshLayout = null;
    target.scrollview = null;
    target.textInfo = null;

    // Detaching drops the listeners, each of which holds the fragment through the captured target.
    bedtimeUptimeLayoutView.setOnClickListener(null);
    bedtimeUptimeLayoutView = null;
    ivGoToConsultView.setOnClickListener(null);
    ivGoToConsultView = null;
    tvAllMusicView.setOnClickListener(null);
    tvAllMusicView = null;
    tvAllCourseView.setOnClickListener(null);
    tvAllCourseView = null;
    rlCbtTodayView.setOnClickListener(null);
    rlCbtTodayView = null;

    // Parent bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
