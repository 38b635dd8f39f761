/*
 * Wires the `@BindView` fields of `EvaluateReportProgressView` to their child views, in the
 * generated-binding style of ButterKnife. The constructor looks up each required child by id in
 * `source` and assigns it to the matching field. `unbind` nulls every field and can run only once.
 */
package com.talveno.haoshuimian.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class EvaluateReportProgressView_ViewBinding implements Unbinder {
  private EvaluateReportProgressView target;

  public EvaluateReportProgressView_ViewBinding(EvaluateReportProgressView target) {
    // The view searches its own hierarchy, acting as both target and source.
    this(target, target);
  }

  public EvaluateReportProgressView_ViewBinding(EvaluateReportProgressView target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws when the id is missing or has another type, and puts the
    // field description into the error message.
    target.tvProgressStart = Utils.findRequiredViewAsType(source, R.id.tv_progress_start, "field 'tvProgressStart'", TextView.class);
    target.tvProgressEnd = Utils.findRequiredViewAsType(source, R.id.tv_progress_end, "field 'tvProgressEnd'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.frMoveProgress = Utils.findRequiredViewAsType(source, R.id.fr_move_progress, "field 'frMoveProgress'", LinearLayout.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ImageView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateReportProgressView target = this.target;
    // A second `unbind` throws because `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressStart = null;
    target.tvProgressEnd = null;
    target.tvScore = null;
    target.frMoveProgress = null;
    target.imgProgress = null;
    target.llLevel = null;
    target.tvContent = null;
  }
}
