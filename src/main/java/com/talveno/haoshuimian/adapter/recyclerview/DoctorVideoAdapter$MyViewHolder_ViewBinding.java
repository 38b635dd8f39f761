/*
 * Binds a DoctorVideoAdapter.MyViewHolder to its video thumbnail, title, doctor name and watch
 * count views. The constructor fetches each required view by ID and type from the source view and
 * stores it. unbind sets the four fields and the target to null, and throws if called a second
 * time.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class DoctorVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DoctorVideoAdapter.MyViewHolder target;

  public DoctorVideoAdapter$MyViewHolder_ViewBinding(DoctorVideoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws when the ID is absent or the type differs, with the field name in the message.
    target.iv_doc_video = Utils.findRequiredViewAsType(source, R.id.iv_doc_video, "field 'iv_doc_video'", ImageView.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_watch_num = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tv_watch_num'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorVideoAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doc_video = null;
    target.tv_video_title = null;
    target.tv_doc_name = null;
    target.tv_watch_num = null;
  }
}
