/*
 * Connects a MusicCountDownFragmentNewZRY to its inflated layout. The constructor looks up the
 * list, the close text and the cover by id and stores them in the target's fields. It also routes
 * clicks on the close text and the cover to target.onClick through debounced listeners. unbind
 * reverses this, clearing the fields and listeners, and throws if called a second time.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MusicCountDownFragmentNewZRY_ViewBinding extends BaseFragment_ViewBinding {
  private MusicCountDownFragmentNewZRY target;

  /**
   * Kept so unbind can detach the close text's click listener.
   */
  private View view7f090bb1;

  private View view7f090dae;

  public MusicCountDownFragmentNewZRY_ViewBinding(final MusicCountDownFragmentNewZRY target,
      View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw if the id is missing from the layout, and the message names
    // the field.
    target.rcyCountDowm = Utils.findRequiredViewAsType(source, R.id.rcy_count_dowm, "field 'rcyCountDowm'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view7f090bb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'onClick'");
    target.viewCover = view;
    view7f090dae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicCountDownFragmentNewZRY target = this.target;
    // target is nulled just below, so a second unbind fails here instead of clearing everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyCountDowm = null;
    target.tvClose = null;
    target.viewCover = null;

    view7f090bb1.setOnClickListener(null);
    view7f090bb1 = null;
    view7f090dae.setOnClickListener(null);
    view7f090dae = null;

    super.unbind();
  }
}
