/*
 * Connects RelaxMusicPlayerFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's package-visible fields. For the nine clickable ids it
 * attaches a debouncing listener that forwards to onClickView. References to the clickable views
 * are also kept here so unbind can detach their listeners. unbind reverses the constructor,
 * clearing the fragment's fields and listeners, and can succeed only once per instance.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.RotateImageView;
import com.talveno.haoshuimian.view.SeekBarSnowView;
import com.talveno.haoshuimian.view.ShootingStarView;

public class RelaxMusicPlayerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as already released.
   */
  private RelaxMusicPlayerFragment target;

  /**
   * One reference per clickable view. These are needed because btn_next, btn_prev,
   * ll_recommend_list and btn_loop_count have no field on the fragment, yet their listeners must
   * still be removed.
   */
  private View tvTitleView;
  private View btnPlayPauseView;
  private View btnInstructionView;
  private View btnVideoView;
  private View containerRecommendView;
  private View btnNextView;
  private View btnPrevView;
  private View llRecommendListView;
  private View btnLoopCountView;

  @UiThread
  public RelaxMusicPlayerFragment_ViewBinding(final RelaxMusicPlayerFragment target, View source) {
    // The superclass binds BaseFragment's own views before this class binds the player's.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or has the wrong type; the quoted
    // text names the field in that error.
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.img_art = Utils.findRequiredViewAsType(source, R.id.img_art, "field 'img_art'", RotateImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.seekBarBg = Utils.findRequiredViewAsType(source, R.id.seekbarBG, "field 'seekBarBg'", SeekBar.class);
    target.snow_view = Utils.findRequiredViewAsType(source, R.id.snow_view, "field 'snow_view'", SeekBarSnowView.class);
    // A view that is both a field and a click target is fetched once, type-checked by castView,
    // and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClickView'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onClickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btn_play_pause' and method 'onClickView'");
    target.btn_play_pause = Utils.castView(view, R.id.btn_play_pause, "field 'btn_play_pause'", ImageButton.class);
    btnPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_loop_count = Utils.findRequiredViewAsType(source, R.id.tv_loop_count, "field 'tv_loop_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_instruction, "field 'btn_instruction' and method 'onClickView'");
    // The fragment declares this field as a plain View, so no cast is needed.
    target.btn_instruction = view;
    btnInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btn_video' and method 'onClickView'");
    target.btn_video = view;
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_frag_recommend_music_list, "field 'container_frag_recommend_music_list' and method 'onClickView'");
    target.container_frag_recommend_music_list = view;
    containerRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These views are bound as fields only and get no click listener.
    target.view_shadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'view_shadow'");
    target.frag_recommend = Utils.findRequiredView(source, R.id.frag_recommend, "field 'frag_recommend'");
    target.shootingStar = Utils.findRequiredViewAsType(source, R.id.shooting_star, "field 'shootingStar'", ShootingStarView.class);
    // Method-only binding: the fragment has no field for this view, so the reference is kept
    // solely to clear its listener later.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prev, "method 'onClickView'");
    btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_list, "method 'onClickView'");
    llRecommendListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loop_count, "method 'onClickView'");
    btnLoopCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelaxMusicPlayerFragment target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is torn down.
    target.tv_progress = null;
    target.tv_duration = null;
    target.img_art = null;
    target.seekBar = null;
    target.seekBarBg = null;
    target.snow_view = null;
    target.tvTitle = null;
    target.btn_play_pause = null;
    target.tv_loop_count = null;
    target.btn_instruction = null;
    target.btn_video = null;
    target.container_frag_recommend_music_list = null;
    target.view_shadow = null;
    target.frag_recommend = null;
    target.shootingStar = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // classes.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnPlayPauseView.setOnClickListener(null);
    btnPlayPauseView = null;
    btnInstructionView.setOnClickListener(null);
    btnInstructionView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    containerRecommendView.setOnClickListener(null);
    containerRecommendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    llRecommendListView.setOnClickListener(null);
    llRecommendListView = null;
    btnLoopCountView.setOnClickListener(null);
    btnLoopCountView = null;

    // The parent's bindings are released last, after this class's own state is cleared.
    super.unbind();
  }
}
