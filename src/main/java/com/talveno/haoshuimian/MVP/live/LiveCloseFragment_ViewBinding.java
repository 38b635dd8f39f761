/*
 * Uses ButterKnife to bind the views of a LiveCloseFragment layout into that fragment's fields and
 * to route taps on the settings cover to its onClick. The constructor does all lookups at once,
 * and unbind later clears the same fields and the click listener.
 */
package com.talveno.haoshuimian.MVP.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.LiveRoomSettingView;

public class LiveCloseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, so a second unbind can be detected.
   */
  private LiveCloseFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View closeSettingCoverView;

  public LiveCloseFragment_ViewBinding(final LiveCloseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description goes into that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.close_video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.liveCloseSettingView = Utils.findRequiredViewAsType(source, R.id.live_lose_setting_view, "field 'liveCloseSettingView'", LiveRoomSettingView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPlayBack = Utils.findRequiredViewAsType(source, R.id.tv_play_back, "field 'tvPlayBack'", TextView.class);
    target.rcyPlayback = Utils.findRequiredViewAsType(source, R.id.rcy_playback, "field 'rcyPlayback'", RecyclerView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_setting_cover, "field 'closeSettingCover' and method 'onClick'");
    target.closeSettingCover = Utils.castView(view, R.id.close_setting_cover, "field 'closeSettingCover'", FrameLayout.class);
    closeSettingCoverView = view;
    // The debouncing listener ignores repeated taps in quick succession before calling the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewNoData = Utils.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCloseFragment target = this.target;
    // A second call fails here because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.liveCloseSettingView = null;
    target.tvStatus = null;
    target.tvPlayBack = null;
    target.rcyPlayback = null;
    target.coverLayout = null;
    target.closeSettingCover = null;
    target.viewNoData = null;
    target.tvNoData = null;

    // Detaches the listener before dropping the view reference so the cover no longer calls into
    // the released fragment.
    closeSettingCoverView.setOnClickListener(null);
    closeSettingCoverView = null;

    super.unbind();
  }
}
