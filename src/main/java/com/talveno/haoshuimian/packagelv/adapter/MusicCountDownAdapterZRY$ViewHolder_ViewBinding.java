/*
 * Sets and clears the four view fields of a MusicCountDownAdapterZRY.ViewHolder for one inflated
 * row.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicCountDownAdapterZRY$ViewHolder_ViewBinding implements Unbinder {
  private MusicCountDownAdapterZRY.ViewHolder target;

  @UiThread
  public MusicCountDownAdapterZRY$ViewHolder_ViewBinding(MusicCountDownAdapterZRY.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row lacks a view with that id or the view has another type. The
    // quoted field name is used in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicCountDownAdapterZRY.ViewHolder target = this.target;
    // unbind works only once. The nulled target makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.imgRight = null;
    target.viewLine = null;
    target.tvTitle = null;
  }
}
