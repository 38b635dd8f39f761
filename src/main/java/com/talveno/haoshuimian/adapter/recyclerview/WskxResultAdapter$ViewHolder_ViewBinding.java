/*
 * Connects a WskxResultAdapter.ViewHolder to its row. The constructor finds five TextViews and two
 * ImageViews by id and stores them on the holder, and unbind clears all seven fields and the
 * stored holder.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WskxResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WskxResultAdapter.ViewHolder target;

  public WskxResultAdapter$ViewHolder_ViewBinding(WskxResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so the
    // layout must contain all seven views.
    target.resultNum = Utils.findRequiredViewAsType(source, R.id.result_num, "field 'resultNum'", TextView.class);
    target.resultBasis = Utils.findRequiredViewAsType(source, R.id.result_basis, "field 'resultBasis'", TextView.class);
    target.resultAnswer = Utils.findRequiredViewAsType(source, R.id.result_answer, "field 'resultAnswer'", ImageView.class);
    target.resultQuestion = Utils.findRequiredViewAsType(source, R.id.result_question, "field 'resultQuestion'", ImageView.class);
    target.resultStart = Utils.findRequiredViewAsType(source, R.id.result_start, "field 'resultStart'", TextView.class);
    target.resultEnd = Utils.findRequiredViewAsType(source, R.id.result_end, "field 'resultEnd'", TextView.class);
    target.resultResult = Utils.findRequiredViewAsType(source, R.id.result_result, "field 'resultResult'", TextView.class);
  }

  @Override
  public void unbind() {
    WskxResultAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, since the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultNum = null;
    target.resultBasis = null;
    target.resultAnswer = null;
    target.resultQuestion = null;
    target.resultStart = null;
    target.resultEnd = null;
    target.resultResult = null;
  }
}
