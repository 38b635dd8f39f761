/*
 * Fills LiveRePlayActivity's annotated view fields by looking up their ids in a root view. It also
 * routes clicks on the view_cover view to onViewClicked through a debouncing click listener.
 * unbind reverses this by clearing every field and the click listener, and it may be called only
 * once.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LiveRoomSettingView;

public class LiveRePlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveRePlayActivity target;

  private View viewCover;

  public LiveRePlayActivity_ViewBinding(LiveRePlayActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LiveRePlayActivity_ViewBinding(final LiveRePlayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.replay_video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.liveReplayIntroduce = Utils.findRequiredViewAsType(source, R.id.live_replay_introduce, "field 'liveReplayIntroduce'", TextView.class);
    target.liveFrameBase = Utils.findRequiredViewAsType(source, R.id.live_frame_base, "field 'liveFrameBase'", FrameLayout.class);
    target.liveRoomSettingView = Utils.findRequiredViewAsType(source, R.id.live_room_setting_view, "field 'liveRoomSettingView'", LiveRoomSettingView.class);
    target.settingCover = Utils.findRequiredViewAsType(source, R.id.setting_cover, "field 'settingCover'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_cover, "method 'onViewClicked'");
    // The clicked view is kept so unbind can detach its listener.
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveRePlayActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.liveReplayIntroduce = null;
    target.liveFrameBase = null;
    target.liveRoomSettingView = null;
    target.settingCover = null;

    // Detaching the listener stops later clicks from reaching the cleared activity.
    viewCover.setOnClickListener(null);
    viewCover = null;

    super.unbind();
  }
}
