/*
 * Binds the single reply text view of a SleepClassVideoReplyAdapter.MMCommentViewHolder. The
 * constructor looks it up by id as a ClickPreventableTextView, and unbind clears it and the
 * target. ButterKnife.bind in the holder reaches this class by name.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.TextView.ClickPreventableTextView;

public class SleepClassVideoReplyAdapter$MMCommentViewHolder_ViewBinding implements Unbinder {
  private SleepClassVideoReplyAdapter.MMCommentViewHolder target;

  public SleepClassVideoReplyAdapter$MMCommentViewHolder_ViewBinding(
      SleepClassVideoReplyAdapter.MMCommentViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no tv_comment or that view is not a ClickPreventableTextView.
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", ClickPreventableTextView.class);
  }

  @Override
  public void unbind() {
    SleepClassVideoReplyAdapter.MMCommentViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
  }
}
