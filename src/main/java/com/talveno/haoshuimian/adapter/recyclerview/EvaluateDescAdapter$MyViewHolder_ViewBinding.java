/*
 * Connects the description row holder's ten views to the ids in the inflated row and clears them
 * again on unbind. These views are two alternative page layouts, their title, content and score
 * texts, the divider, and the head and foot lines. ButterKnife.bind in the holder's constructor
 * reaches this class by its name.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class EvaluateDescAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EvaluateDescAdapter.MyViewHolder target;

  public EvaluateDescAdapter$MyViewHolder_ViewBinding(EvaluateDescAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a different view type
    // there. A layout change that drops a view therefore shows up when the first row is created,
    // not at bind time.
    target.ll_page1 = Utils.findRequiredViewAsType(source, R.id.ll_page1, "field 'll_page1'", LinearLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_score1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tv_score1'", TextView.class);
    target.ll_page2 = Utils.findRequiredViewAsType(source, R.id.ll_page2, "field 'll_page2'", LinearLayout.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_score2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tv_score2'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.lineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'lineHead'", LinearLayout.class);
    target.lineFoot = Utils.findRequiredViewAsType(source, R.id.line_foot, "field 'lineFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateDescAdapter.MyViewHolder target = this.target;
    // unbind is single-use: the target is detached before the fields are nulled, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_page1 = null;
    target.tv_title1 = null;
    target.tv_content1 = null;
    target.tv_score1 = null;
    target.ll_page2 = null;
    target.tv_title2 = null;
    target.tv_score2 = null;
    target.tv_line = null;
    target.lineHead = null;
    target.lineFoot = null;
  }
}
