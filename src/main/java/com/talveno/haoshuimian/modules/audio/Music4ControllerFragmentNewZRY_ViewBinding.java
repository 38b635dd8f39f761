/*
 * Binds thirteen views of the fragment's layout into Music4ControllerFragmentNewZRY's fields. It
 * also routes clicks on the loop, play or pause, and timer views to the fragment's onViewClicked
 * handler through debouncing listeners. The constructor runs after the base binding and searches
 * the given root. unbind clears every field, detaches the three listeners and then lets the base
 * class release its own bindings, and a second unbind throws because target is already null.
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

public class Music4ControllerFragmentNewZRY_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null once unbound, which is how unbind spots a repeated call.
   */
  private Music4ControllerFragmentNewZRY target;

  /**
   * Held only so unbind can detach the listeners it set.
   */
  private View frLoopView;
  private View imgStartPauseView;
  private View frTimeStopView;

  /**
   * Source is the root searched for every id. A missing id or a view of the wrong type throws
   * IllegalStateException, and the message names the field.
   */
  public Music4ControllerFragmentNewZRY_ViewBinding(Music4ControllerFragmentNewZRY target,
      View source) {
    super(target, source);

    this.target = target;

    target.imgLoopGray = Utils.findRequiredViewAsType(source, R.id.img_loop_gray, "field 'imgLoopGray'", ImageView.class);
    target.rlMusicLoopGray = Utils.findRequiredViewAsType(source, R.id.rl_music_loop_gray, "field 'rlMusicLoopGray'", RelativeLayout.class);
    target.imgLoopPurple = Utils.findRequiredViewAsType(source, R.id.img_loop_purple, "field 'imgLoopPurple'", ImageView.class);
    target.frMusicLoopPurple = Utils.findRequiredViewAsType(source, R.id.fr_music_loop_purple, "field 'frMusicLoopPurple'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener, so the cast comes after the find.
    view = Utils.findRequiredView(source, R.id.fr_loop, "field 'frLoop' and method 'onViewClicked'");
    target.frLoop = Utils.castView(view, R.id.fr_loop, "field 'frLoop'", LinearLayout.class);
    frLoopView = view;
    // Debouncing ignores a click that arrives before the main thread has run the previous click's
    // re-enable, so a quick double tap reaches onViewClicked only once.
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
    Music4ControllerFragmentNewZRY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's own null checks, such as the one in settiem, treat the
    // views as gone.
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

    // Detaching drops the anonymous listeners that hold the fragment, so the views stop keeping it
    // reachable.
    frLoopView.setOnClickListener(null);
    frLoopView = null;
    imgStartPauseView.setOnClickListener(null);
    imgStartPauseView = null;
    frTimeStopView.setOnClickListener(null);
    frTimeStopView = null;

    // Base fields are released last, the reverse of the constructor.
    super.unbind();
  }
}
