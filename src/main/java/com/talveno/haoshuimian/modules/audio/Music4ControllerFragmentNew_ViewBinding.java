/*
 * Binds the music controller fragment's view fields from a root view and sends clicks on three
 * views (the loop area, the start/pause button and the timer-stop area) to the fragment's single
 * onViewClicked handler. The constructor looks up each required id and casts it to its field's
 * type. It keeps the three clickable views in its own fields so that unbind can detach their
 * listeners. unbind nulls the fragment's fields, clears the listeners and then lets the base
 * binding release its own views; calling it a second time throws.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class Music4ControllerFragmentNew_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; null marks the bindings as cleared, which is how unbind rejects a second
   * call.
   */
  private Music4ControllerFragmentNew target;

  /**
   * Clickable views are kept apart from the fragment's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View frLoopView;

  private View imgStartPauseView;

  private View frTimeStopView;

  public Music4ControllerFragmentNew_ViewBinding(final Music4ControllerFragmentNew target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout without these views cannot bind.
    target.imgLoopGray = Utils.findRequiredViewAsType(source, R.id.img_loop_gray, "field 'imgLoopGray'", ImageView.class);
    target.rlMusicLoopGray = Utils.findRequiredViewAsType(source, R.id.rl_music_loop_gray, "field 'rlMusicLoopGray'", RelativeLayout.class);
    target.imgLoopPurple = Utils.findRequiredViewAsType(source, R.id.img_loop_purple, "field 'imgLoopPurple'", ImageView.class);
    target.frMusicLoopPurple = Utils.findRequiredViewAsType(source, R.id.fr_music_loop_purple, "field 'frMusicLoopPurple'", LinearLayout.class);
    // Clickable views take two steps: the raw View keeps the listener, and the cast reference goes
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.fr_loop, "field 'frLoop' and method 'onViewClicked'");
    target.frLoop = Utils.castView(view, R.id.fr_loop, "field 'frLoop'", LinearLayout.class);
    frLoopView = view;
    // The debouncing listener collapses rapid repeated taps; all three views call the same
    // onViewClicked, which must tell them apart by the view it is passed.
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
    target.imgTimeStop = Utils.findRequiredViewAsType(source, R.id.img_time_stop, "field 'imgTimeStop'", ImageView.class);
    target.tvMusicTimeClose = Utils.findRequiredViewAsType(source, R.id.tv_music_time_close, "field 'tvMusicTimeClose'", TextView.class);
    target.rlTimeStop = Utils.findRequiredViewAsType(source, R.id.rl_time_stop, "field 'rlTimeStop'", RelativeLayout.class);
    target.imgTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.img_time_stop_purple, "field 'imgTimeStopPurple'", ImageView.class);
    target.tvTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.tv_time_stop_purple, "field 'tvTimeStopPurple'", TextView.class);
    target.frTimeStopPurple = Utils.findRequiredViewAsType(source, R.id.fr_time_stop_purple, "field 'frTimeStopPurple'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_time_stop, "field 'frTimeStop' and method 'onViewClicked'");
    target.frTimeStop = Utils.castView(view, R.id.fr_time_stop, "field 'frTimeStop'", LinearLayout.class);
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
    Music4ControllerFragmentNew target = this.target;
    // The local copy lets the field be nulled at once while the old target's fields are still
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLoopGray = null;
    target.rlMusicLoopGray = null;
    target.imgLoopPurple = null;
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

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // fragment.
    frLoopView.setOnClickListener(null);
    frLoopView = null;
    imgStartPauseView.setOnClickListener(null);
    imgStartPauseView = null;
    frTimeStopView.setOnClickListener(null);
    frTimeStopView = null;

    super.unbind();
  }
}
