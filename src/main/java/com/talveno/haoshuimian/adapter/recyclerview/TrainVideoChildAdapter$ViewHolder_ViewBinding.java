/*
 * Fills the five view fields of a lesson row holder from the row's view by resource id, each cast
 * to its widget type, and clears them on unbind. A missing id or wrong type throws, naming the
 * field, and unbind may run only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class TrainVideoChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainVideoChildAdapter.ViewHolder target;

  public TrainVideoChildAdapter$ViewHolder_ViewBinding(TrainVideoChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder's view field is not bound here; the holder's constructor sets it itself.
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tvBottomTitle'", TextView.class);
    target.tvAlreadyTest = Utils.findRequiredViewAsType(source, R.id.tv_already_test, "field 'tvAlreadyTest'", TextView.class);
    target.trainVideoTimeBottom = Utils.findRequiredViewAsType(source, R.id.train_video_time_bottom, "field 'trainVideoTimeBottom'", TextView.class);
    target.llTimeBottom = Utils.findRequiredViewAsType(source, R.id.ll_time_bottom, "field 'llTimeBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainVideoChildAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBottom = null;
    target.tvBottomTitle = null;
    target.tvAlreadyTest = null;
    target.trainVideoTimeBottom = null;
    target.llTimeBottom = null;
  }
}
