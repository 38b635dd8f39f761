/*
 * Connects a TrainVideoTipsDetailAdapter.ViewHolder to the avatar, name, time, content and
 * delete-icon views of one comment row, and later clears them. The constructor resolves each id
 * under source and stores it in the holder, and unbind reverses this once, throwing on a second
 * call.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TrainVideoTipsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainVideoTipsDetailAdapter.ViewHolder target;

  public TrainVideoTipsDetailAdapter$ViewHolder_ViewBinding(TrainVideoTipsDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of another type makes binding fail with an
    // error naming the quoted field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_video_comment_delete = Utils.findRequiredViewAsType(source, R.id.iv_video_comment_delete, "field 'iv_video_comment_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrainVideoTipsDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes any further unbind call hit the check above.
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.iv_video_comment_delete = null;
  }
}
