/*
 * Wires the answer row holder's two text views to their ids in the inflated row and later releases
 * them. ButterKnife.bind in the holder's constructor reaches this class by its name.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class EvaluateAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateAnswerAdapter.ViewHolder target;

  public EvaluateAnswerAdapter$ViewHolder_ViewBinding(EvaluateAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEvaluateText1 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_text1, "field 'itemEvaluateText1'", TextView.class);
    target.itemEvaluateText2 = Utils.findRequiredViewAsType(source, R.id.item_evaluate_text2, "field 'itemEvaluateText2'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateAnswerAdapter.ViewHolder target = this.target;
    // unbind is single-use: a second call throws, because the first one already detached the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEvaluateText1 = null;
    target.itemEvaluateText2 = null;
  }
}
