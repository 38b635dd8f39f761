/*
 * Binds the four views of an EvaluateResultProgressAdapter row holder and later releases them. The
 * constructor looks up each view by id in the row and stores it in the holder's field. unbind
 * clears those fields and the binder's own reference, so it can run only once; a second call
 * throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.progressBar.CircleProgressBar;

public class EvaluateResultProgressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateResultProgressAdapter.MyViewHolder target;

  public EvaluateResultProgressAdapter$MyViewHolder_ViewBinding(
      EvaluateResultProgressAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type; the
    // quoted field name goes into that error message.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
    target.tv_evaluate_name = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_name, "field 'tv_evaluate_name'", TextView.class);
    target.tv_evaluate_result = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_result, "field 'tv_evaluate_result'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateResultProgressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressBar = null;
    target.tv_evaluate_name = null;
    target.tv_evaluate_result = null;
    target.iv_selected = null;
  }
}
