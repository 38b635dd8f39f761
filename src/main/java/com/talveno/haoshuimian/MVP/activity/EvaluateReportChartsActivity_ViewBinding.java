/*
 * Connects the five @BindView fields of EvaluateReportChartsActivity to views under a root view,
 * and sends taps on the back image to its onViewClicked. The back image is the only view given a
 * listener, so it alone is kept for unbind to detach.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

public class EvaluateReportChartsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateReportChartsActivity target;

  private View tvChartsBackView;

  public EvaluateReportChartsActivity_ViewBinding(EvaluateReportChartsActivity target) {
    // The decor view is the root, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateReportChartsActivity_ViewBinding(final EvaluateReportChartsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_charts_back, "field 'tvChartsBack' and method 'onViewClicked'");
    target.tvChartsBack = Utils.castView(view, R.id.tv_charts_back, "field 'tvChartsBack'", ImageView.class);
    tvChartsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcyChartsTitle = Utils.findRequiredViewAsType(source, R.id.rcy_charts_title, "field 'rcyChartsTitle'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.rcyIndicator = Utils.findRequiredViewAsType(source, R.id.rcy_indicator, "field 'rcyIndicator'", RecyclerView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateReportChartsActivity target = this.target;
    // Throws on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChartsBack = null;
    target.rcyChartsTitle = null;
    target.viewPager = null;
    target.rcyIndicator = null;
    target.ll_container = null;

    // Removing the listener drops its captured reference to the activity.
    tvChartsBackView.setOnClickListener(null);
    tvChartsBackView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
