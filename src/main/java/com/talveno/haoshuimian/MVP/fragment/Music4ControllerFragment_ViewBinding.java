/*
 * Wires the controller fragment's fields and click handling to its inflated layout, then undoes
 * both on unbind. Required views are looked up by id and cast to the field types, failing fast if
 * any is missing. The two clickable containers and the play button each get a listener that
 * forwards to the fragment's onViewClicked, which tells them apart by id. References to those
 * clickable views are kept so unbind can detach their listeners before the base binding releases
 * its part.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class Music4ControllerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private Music4ControllerFragment target;

  /**
   * Held only so that unbind can remove this view's click listener after the target's own field
   * has been nulled.
   */
  private View frLoopView;

  private View imgStartPauseView;

  private View frTimeStopView;

  public Music4ControllerFragment_ViewBinding(final Music4ControllerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.imgLoopGray = Utils.findRequiredViewAsType(source, R.id.img_loop_gray, "field 'imgLoopGray'", ImageView.class);
    target.tvMusicLoopGray = Utils.findRequiredViewAsType(source, R.id.tv_music_loop_gray, "field 'tvMusicLoopGray'", TextView.class);
    target.rlMusicLoopGray = Utils.findRequiredViewAsType(source, R.id.rl_music_loop_gray, "field 'rlMusicLoopGray'", RelativeLayout.class);
    target.imgLoopPurple = Utils.findRequiredViewAsType(source, R.id.img_loop_purple, "field 'imgLoopPurple'", ImageView.class);
    target.tvMusicLoopPurple = Utils.findRequiredViewAsType(source, R.id.tv_music_loop_purple, "field 'tvMusicLoopPurple'", TextView.class);
    target.frMusicLoopPurple = Utils.findRequiredViewAsType(source, R.id.fr_music_loop_purple, "field 'frMusicLoopPurple'", ConstraintLayout.class);
    View view;
    // The view is fetched untyped first because it serves two purposes: castView checks it for the
    // field, and the same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.fr_loop, "field 'frLoop' and method 'onViewClicked'");
    target.frLoop = Utils.castView(view, R.id.fr_loop, "field 'frLoop'", FrameLayout.class);
    frLoopView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // onViewClicked only once. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_start_pause, "field 'imgStartPause' and method 'onViewClicked'");
    target.imgStartPause = Utils.castView(view, R.id.img_start_pause, "field 'imgStartPause'", ImageButton.class);
    imgStartPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.imgTimeStop = Utils.findRequiredViewAsType(source, R.id.img_time_stop, "field 'imgTimeStop'", ImageView.class);
    target.tvMusicTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_music_time_close, "field 'tvMusicTimeClose'", TextView.class);
    target.rlTimeStop = Utils.findRequiredViewAsType(source, R.id.rl_time_stop, "field 'rlTimeStop'", RelativeLayout.class);
    target.imgTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.img_time_stop_purple, "field 'imgTimeStopPurple'", ImageView.class);
    target.tvTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.tv_time_stop_purple, "field 'tvTimeStopPurple'", TextView.class);
    target.frTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.fr_time_stop_purple, "field 'frTimeStopPurple'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_time_stop, "field 'frTimeStop' and method 'onViewClicked'");
    target.frTimeStop = Utils.castView(view, R.id.fr_time_stop, "field 'frTimeStop'", FrameLayout.class);
    frTimeStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Music4ControllerFragment target = this.target;
    // Unbinding twice throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoopGray = null;
    target.tvMusicLoopGray = null;
    target.rlMusicLoopGray = null;
    target.imgLoopPurple = null;
    target.tvMusicLoopPurple = null;
    target.frMusicLoopPurple = null;
    target.frLoop = null;
    target.imgStartPause = null;
    target.imgTimeStop = null;
    target.tvMusicTimeClose = null;
    target.rlTimeStop = null;
    target.imgTimeStopPurple = null;
    target.tvTimeStopPurple = null;
    target.frTimeStopPurple = null;
    target.frTimeStop = null;

    // Removing the listeners drops their reference to the target fragment, so the views no longer
    // keep it reachable after unbind.
    frLoopView.setOnClickListener(null);
    frLoopView = null;
    imgStartPauseView.setOnClickListener(null);
    imgStartPauseView = null;
    frTimeStopView.setOnClickListener(null);
    frTimeStopView = null;

    // The base class unbinds last, after this subclass's fields are cleared.
    super.unbind();
  }
}
