/*
 * Connects MusicCountDownFragmentNew to its layout. ButterKnife.bind in the fragment's
 * onCreateView returns this object as the Unbinder that onDestroyView later calls. The constructor
 * fills the fragment's four @BindView fields from the inflated view and sends clicks on the close
 * text and the cover to onClick through debounced listeners. unbind clears the fields and
 * listeners and throws if called twice.
 */
package com.talveno.haoshuimian.modules.audio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MusicCountDownFragmentNew_ViewBinding extends BaseFragment_ViewBinding {
  private MusicCountDownFragmentNew target;

  /**
   * Kept so unbind can detach the close text's click listener.
   */
  private View view7f090bb1;

  private View view7f090dae;

  public MusicCountDownFragmentNew_ViewBinding(final MusicCountDownFragmentNew target, View source) {
    super(target, source);

    this.target = target;

    target.rcyCountDowm = Utils.findRequiredViewAsType(source, R.id.rcy_count_dowm, "field 'rcyCountDowm'", RecyclerView.class);
    // Both lists are required, so a layout lacking either id throws during binding.
    target.rcyCountDowm2 = Utils.findRequiredViewAsType(source, R.id.rcy_count_dowm2, "field 'rcyCountDowm2'", RecyclerView.class);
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
    // onClick tells the two sources apart by view id, so one handler serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicCountDownFragmentNew target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyCountDowm = null;
    target.rcyCountDowm2 = null;
    target.tvClose = null;
    target.viewCover = null;

    view7f090bb1.setOnClickListener(null);
    view7f090bb1 = null;
    view7f090dae.setOnClickListener(null);
    view7f090dae = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
