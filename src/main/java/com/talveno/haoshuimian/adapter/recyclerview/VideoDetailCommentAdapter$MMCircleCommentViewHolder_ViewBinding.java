/*
 * Connects a VideoDetailCommentAdapter.MMCircleCommentViewHolder to the views of one video comment
 * row: avatar, name, send time, text, the nested reply list, the reply tap area and the like
 * button with its icon. The constructor resolves each id under source into the holder field named
 * in its message string. unbind clears those fields once and throws if it is called again.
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

public class VideoDetailCommentAdapter$MMCircleCommentViewHolder_ViewBinding implements Unbinder {
  private VideoDetailCommentAdapter.MMCircleCommentViewHolder target;

  public VideoDetailCommentAdapter$MMCircleCommentViewHolder_ViewBinding(
      VideoDetailCommentAdapter.MMCircleCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a mismatched view type fails binding with an
    // exception naming the quoted field.
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // rcy_reply is a nested RecyclerView; the outer adapter gives it a layout manager and an
    // adapter on every bind.
    target.rcy_reply = Utils.findRequiredViewAsType(source, R.id.rcy_reply, "field 'rcy_reply'", RecyclerView.class);
    target.videoClick = Utils.findRequiredViewAsType(source, R.id.item_video_click, "field 'videoClick'", LinearLayout.class);
    // The like-button ids are bound to itemDZClick and itemDZImg; because the field names differ
    // from the ids, the quoted field name is what appears in a lookup error.
    target.itemDZClick = Utils.findRequiredViewAsType(source, R.id.item_community_dz_click, "field 'itemDZClick'", LinearLayout.class);
    target.itemDZImg = Utils.findRequiredViewAsType(source, R.id.item_community_dz_img, "field 'itemDZImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoDetailCommentAdapter.MMCircleCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_send_time = null;
    target.tv_content = null;
    target.rcy_reply = null;
    target.videoClick = null;
    target.itemDZClick = null;
    target.itemDZImg = null;
  }
}
