/*
 * Binds MyDoctorAdviceMissionActivity's views and click handlers through Butter Knife's Utils
 * helpers. The constructor assigns six view fields on the activity by resource id. It then
 * attaches a debouncing click listener to six more views, each of which forwards to
 * target.onClick. Those six views are kept in fields so that unbind can detach their listeners.
 * unbind nulls the activity fields, clears the listeners and then defers to the base binding, and
 * calling it twice throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MyDoctorAdviceMissionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity so unbind can null its fields; becoming null is how a repeated unbind is
   * detected.
   */
  private MyDoctorAdviceMissionActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the listener attached in the
   * constructor.
   */
  private View view7f0903e9;

  private View view7f090138;

  private View view7f090622;

  private View view7f090623;

  private View view7f090624;

  private View view7f0905fa;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window.
   */
  public MyDoctorAdviceMissionActivity_ViewBinding(MyDoctorAdviceMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorAdviceMissionActivity_ViewBinding(final MyDoctorAdviceMissionActivity target,
      View source) {
    // The base binding handles its own fields first, before this class binds the mission-screen
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is absent or has
    // another type, so a layout change fails fast here.
    target.rcyMission = Utils.findRequiredViewAsType(source, R.id.rcy_mission, "field 'rcyMission'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.missionBuyShow = Utils.findRequiredViewAsType(source, R.id.mission_buy_show, "field 'missionBuyShow'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    // The local view is reused for each click target; the copy kept in the matching field is what
    // unbind later clears.
    view = Utils.findRequiredView(source, R.id.img_mission_back, "method 'onClick'");
    view7f0903e9 = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, and all six targets share
    // target.onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_vip, "method 'onClick'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep_diary, "method 'onClick'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep_health, "method 'onClick'");
    view7f090623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep_report, "method 'onClick'");
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medicine_record, "method 'onClick'");
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before nulling it, so the cleanup below still has the
    // activity.
    MyDoctorAdviceMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyMission = null;
    target.tvNoData = null;
    target.viewNoData = null;
    target.missionBuyShow = null;
    target.tv_tips = null;
    target.ll_tips = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer keep it reachable.
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f090623.setOnClickListener(null);
    view7f090623 = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;

    // The base class is unbound last, mirroring the constructor order.
    super.unbind();
  }
}
