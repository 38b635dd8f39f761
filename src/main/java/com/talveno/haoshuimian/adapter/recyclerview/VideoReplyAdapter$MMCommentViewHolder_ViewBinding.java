/*
 * Connects VideoReplyAdapter.MMCommentViewHolder's single comment text view to its layout. The
 * constructor looks it up by id as a ClickPreventableTextView, and unbind() clears it once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.TextView.ClickPreventableTextView;

public class VideoReplyAdapter$MMCommentViewHolder_ViewBinding implements Unbinder {
  private VideoReplyAdapter.MMCommentViewHolder target;

  public VideoReplyAdapter$MMCommentViewHolder_ViewBinding(VideoReplyAdapter.MMCommentViewHolder target,
                                                           View source) {
    this.target = target;

    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", ClickPreventableTextView.class);
  }

  @Override
  public void unbind() {
    VideoReplyAdapter.MMCommentViewHolder target = this.target;
    // Nulling target first means a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
  }
}
