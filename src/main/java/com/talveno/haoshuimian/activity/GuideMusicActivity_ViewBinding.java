/*
 * Connects GuideMusicActivity's tip text view and routes clicks on the arrow and the music layout
 * to its onClick. The two clickable views are kept in fields so unbind can detach their listeners,
 * after which neither view calls into the activity.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class GuideMusicActivity_ViewBinding implements Unbinder {
  private GuideMusicActivity target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View ivArrowView;

  private View relaxMusicLayoutView;

  public GuideMusicActivity_ViewBinding(GuideMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideMusicActivity_ViewBinding(final GuideMusicActivity target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClick'");
    ivArrowView = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relax_music_layout, "method 'onClick'");
    relaxMusicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideMusicActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;

    // Detaching the listeners drops their references back to the activity.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    relaxMusicLayoutView.setOnClickListener(null);
    relaxMusicLayoutView = null;
  }
}
