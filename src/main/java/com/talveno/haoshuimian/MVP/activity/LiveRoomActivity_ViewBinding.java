/*
 * Connects LiveRoomActivity's annotated fields to the views with matching ids in a given root view
 * and wires the tv_refresh and view_cover clicks to the activity's onClick through debounced
 * listeners. The two clickable views are kept in fields so that unbind can detach their listeners,
 * after which every bound field on the activity is set back to null. Binding happens once per
 * instance, and unbinding twice throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LiveRoomSettingView;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

public class LiveRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveRoomActivity target;

  private View viewTvRefresh;

  private View viewCover;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binding runs first, then each required lookup throws if the id is missing or
   * the view has the wrong type.
   */
  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    // This view carries both a field and the click handler, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    viewTvRefresh = view;
    // Debouncing drops rapid repeat taps, so a double tap on refresh triggers a single onClick and
    // a single data reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clCover = Utils.findRequiredViewAsType(source, R.id.cl_cover, "field 'clCover'", ConstraintLayout.class);
    target.checkboxLiveMusic = Utils.findRequiredViewAsType(source, R.id.checkbox_live_music, "field 'checkboxLiveMusic'", UISwitchButton.class);
    target.liveFrameBase = Utils.findRequiredViewAsType(source, R.id.live_frame_base, "field 'liveFrameBase'", FrameLayout.class);
    target.liveRoomSettingView = Utils.findRequiredViewAsType(source, R.id.live_room_setting_view, "field 'liveRoomSettingView'", LiveRoomSettingView.class);
    target.settingCover = Utils.findRequiredViewAsType(source, R.id.setting_cover, "field 'settingCover'", LinearLayout.class);
    // view_cover has no field on the activity; only its click is bound, and the reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.view_cover, "method 'onClick'");
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tab = null;
    target.viewpager = null;
    target.imgCover = null;
    target.tvLiveStatus = null;
    target.tvLiveTime = null;
    target.tvRefresh = null;
    target.clCover = null;
    target.checkboxLiveMusic = null;
    target.liveFrameBase = null;
    target.liveRoomSettingView = null;
    target.settingCover = null;

    // Removing the listeners drops their references to the activity held by these views.
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
    viewCover.setOnClickListener(null);
    viewCover = null;

    // The base class clears its own bindings last, after this class has released its fields.
    super.unbind();
  }
}
