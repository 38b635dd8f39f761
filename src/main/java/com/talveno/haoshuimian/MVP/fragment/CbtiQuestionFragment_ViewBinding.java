/*
 * Links CbtiQuestionFragment's title text and option list to the views with those ids in the
 * inflated layout, checking each view's type. unbind clears both fields again.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class CbtiQuestionFragment_ViewBinding implements Unbinder {
  private CbtiQuestionFragment target;

  public CbtiQuestionFragment_ViewBinding(CbtiQuestionFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.question_list = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'question_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CbtiQuestionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.question_list = null;
  }
}
