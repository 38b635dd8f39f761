/*
 * Connects the seven views of a CommentMessageAdapter.ViewHolder to their ids in the item layout
 * and releases them again. The constructor assigns each field with a type-checked lookup. unbind
 * nulls the stored target and then every field, and refuses a second call.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class CommentMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageAdapter.ViewHolder target;

  @UiThread
  public CommentMessageAdapter$ViewHolder_ViewBinding(CommentMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // commentMessageHead is requested as MyImageView, so the view with this id must be of that
    // class. The other fields are checked against ImageView or TextView in the same way.
    target.commentMessageHead = Utils.findRequiredViewAsType(source, R.id.comment_message_head, "field 'commentMessageHead'", MyImageView.class);
    target.commentMessageName = Utils.findRequiredViewAsType(source, R.id.comment_message_name, "field 'commentMessageName'", TextView.class);
    target.commentMessageContent = Utils.findRequiredViewAsType(source, R.id.comment_message_content, "field 'commentMessageContent'", TextView.class);
    target.commentMessageTime = Utils.findRequiredViewAsType(source, R.id.comment_message_time, "field 'commentMessageTime'", TextView.class);
    target.commentMessageImg = Utils.findRequiredViewAsType(source, R.id.comment_message_img, "field 'commentMessageImg'", ImageView.class);
    target.commentMessageText = Utils.findRequiredViewAsType(source, R.id.comment_message_text, "field 'commentMessageText'", TextView.class);
    target.ivMessageImg = Utils.findRequiredViewAsType(source, R.id.iv_message_img, "field 'ivMessageImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageAdapter.ViewHolder target = this.target;
    // Throwing here marks a repeated unbind, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentMessageHead = null;
    target.commentMessageName = null;
    target.commentMessageContent = null;
    target.commentMessageTime = null;
    target.commentMessageImg = null;
    target.commentMessageText = null;
    target.ivMessageImg = null;
  }
}
