/*
 * Binds an evaluation report row's three views to the holder and nulls them on unbind. The views
 * are a leading image, a title and a custom progress view. ButterKnife.bind in the holder's
 * constructor reaches this class by its name.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.EvaluateReportProgressView;

public class EvaluateReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateReportAdapter.ViewHolder target;

  public EvaluateReportAdapter$ViewHolder_ViewBinding(EvaluateReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgEvaItemLeft = Utils.findRequiredViewAsType(source, R.id.img_eva_item_left, "field 'imgEvaItemLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The progress view is looked up as its own class, so the layout must place an
    // EvaluateReportProgressView at that id or the lookup fails.
    target.evaReportProgressView = Utils.findRequiredViewAsType(source, R.id.eva_report_progress_view, "field 'evaReportProgressView'", EvaluateReportProgressView.class);
  }

  @Override
  public void unbind() {
    EvaluateReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEvaItemLeft = null;
    target.tvTitle = null;
    target.evaReportProgressView = null;
  }
}
