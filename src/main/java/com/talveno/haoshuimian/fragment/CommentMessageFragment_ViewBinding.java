/*
 * Connects CommentMessageFragment's message list and empty-state layout to views in the inflated
 * layout and throws if either is missing or has another type. unbind nulls both fields once and
 * then releases the base bindings.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class CommentMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommentMessageFragment target;

  public CommentMessageFragment_ViewBinding(CommentMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.commentMessageRcy = Utils.findRequiredViewAsType(source, R.id.comment_message_rcy, "field 'commentMessageRcy'", RecyclerView.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentMessageFragment target = this.target;
    // Calling unbind a second time throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentMessageRcy = null;
    target.llNoMessage = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
