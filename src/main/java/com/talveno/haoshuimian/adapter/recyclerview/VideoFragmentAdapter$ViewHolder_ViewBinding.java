/*
 * Connects a VideoFragmentAdapter.ViewHolder to the views of its item layout. The constructor
 * finds each view by resource id and stores it in the matching holder field. unbind() later sets
 * those fields to null and drops the holder reference, so bind and unbind form a one-time pair.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VideoFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoFragmentAdapter.ViewHolder target;

  /**
   * Each lookup fails if no view with that id exists under source or if it has another type. The
   * quoted field name goes into that failure message.
   */
  public VideoFragmentAdapter$ViewHolder_ViewBinding(VideoFragmentAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.flVideoPlay = Utils.findRequiredViewAsType(source, R.id.fl_video_play, "field 'flVideoPlay'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeenNum = Utils.findRequiredViewAsType(source, R.id.tv_seen_num, "field 'tvSeenNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoFragmentAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVideoPlay = null;
    target.tvTitle = null;
    target.tvSeenNum = null;
    target.tvDesc = null;
    target.imageView = null;
    target.tvTypeName = null;
  }
}
