/*
 * Binds the five views of an evaluation history row to the holder's fields and nulls them on
 * unbind. The five views are the title, score, score unit, date and icon. ButterKnife.bind in the
 * holder's constructor reaches this class by its name.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class EvaluateHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateHistoryAdapter.MyViewHolder target;

  public EvaluateHistoryAdapter$MyViewHolder_ViewBinding(EvaluateHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type at that id, makes the lookup fail when the row is
    // created.
    target.tv_titlte = Utils.findRequiredViewAsType(source, R.id.tv_titlte, "field 'tv_titlte'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_score_unit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tv_score_unit'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluateHistoryAdapter.MyViewHolder target = this.target;
    // A second call throws because the target was already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlte = null;
    target.tv_score = null;
    target.tv_score_unit = null;
    target.tv_date = null;
    target.iv_icon = null;
  }
}
