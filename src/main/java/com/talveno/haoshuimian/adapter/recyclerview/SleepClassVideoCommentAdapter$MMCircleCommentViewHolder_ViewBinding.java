/*
 * Wires the comment row's views into a SleepClassVideoCommentAdapter.MMCircleCommentViewHolder.
 * The constructor finds six views in the inflated row by id and stores them in the holder's
 * fields, and unbind clears them again. ButterKnife.bind, called in the holder's constructor,
 * reaches this class by its name: the holder's binary name plus _ViewBinding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepClassVideoCommentAdapter$MMCircleCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is null once unbind has run.
   */
  private SleepClassVideoCommentAdapter.MMCircleCommentViewHolder target;

  public SleepClassVideoCommentAdapter$MMCircleCommentViewHolder_ViewBinding(
      SleepClassVideoCommentAdapter.MMCircleCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class,
    // so the row layout must contain all six ids with these view types.
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rcy_reply = Utils.findRequiredViewAsType(source, R.id.rcy_reply, "field 'rcy_reply'", RecyclerView.class);
    // The field videoClick is bound to the id item_video_click, so a rename on either side needs
    // this line to change too.
    target.videoClick = Utils.findRequiredViewAsType(source, R.id.item_video_click, "field 'videoClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepClassVideoCommentAdapter.MMCircleCommentViewHolder target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_send_time = null;
    target.tv_content = null;
    target.rcy_reply = null;
    target.videoClick = null;
  }
}
