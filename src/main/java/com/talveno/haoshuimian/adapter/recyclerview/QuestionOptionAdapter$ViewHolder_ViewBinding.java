/*
 * Wires the three view fields of a QuestionOptionAdapter.ViewHolder to child views of one option
 * row by id, and nulls them on unbind. The constructor must run first, and a second unbind throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.CircleTextView;

public class QuestionOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionOptionAdapter.ViewHolder target;

  public QuestionOptionAdapter$ViewHolder_ViewBinding(QuestionOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted name appears
    // only in that error.
    target.ctv_key = Utils.findRequiredViewAsType(source, R.id.ctv_key, "field 'ctv_key'", CircleTextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionOptionAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctv_key = null;
    target.iv_status = null;
    target.tv_content = null;
  }
}
