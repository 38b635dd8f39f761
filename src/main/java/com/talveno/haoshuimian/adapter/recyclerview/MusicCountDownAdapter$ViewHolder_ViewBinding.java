/*
 * Looks up the four child views of a count-down list row inside the inflated source view and
 * assigns them to the holder's fields, then clears them again on unbind. The constructor does
 * every lookup up front, and unbind may run only once, after which the holder no longer references
 * those views.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicCountDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicCountDownAdapter.ViewHolder target;

  public MusicCountDownAdapter$ViewHolder_ViewBinding(MusicCountDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicCountDownAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgRight = null;
    target.viewLine = null;
    target.tvTitle = null;
  }
}
