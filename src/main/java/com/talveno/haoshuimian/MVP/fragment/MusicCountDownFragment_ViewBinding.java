/*
 * Looks up the countdown fragment's list, close label and cover by id and assigns them to its
 * fields. It sends clicks on the label and cover to the fragment's onClick through ButterKnife's
 * debouncing listener. unbind clears those fields and listeners, and a second call throws.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MusicCountDownFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MusicCountDownFragment target;

  private View tvCloseView;

  private View viewCoverView;

  public MusicCountDownFragment_ViewBinding(final MusicCountDownFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView variants throw when the id is missing from the layout, so the layout must
    // contain all three views.
    target.rcyCountDowm = Utils.findRequiredViewAsType(source, R.id.rcy_count_dowm, "field 'rcyCountDowm'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Kept apart from the fragment field so unbind can detach the listener after that field is
    // nulled.
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover' and method 'onClick'");
    target.viewCover = view;
    viewCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicCountDownFragment target = this.target;
    // The nulled target marks a finished unbind, so repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyCountDowm = null;
    target.tvClose = null;
    target.viewCover = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    viewCoverView.setOnClickListener(null);
    viewCoverView = null;

    super.unbind();
  }
}
