/*
 * Connects a TrainVideoListAdapter.ViewHolder to the views inside one inflated row and later
 * disconnects them. The constructor looks up each bound id under the given root view and stores
 * the result in the matching holder field. unbind then nulls those fields again, so the two calls
 * must come in that order, and unbind works only once per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class TrainVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainVideoListAdapter.ViewHolder target;

  public TrainVideoListAdapter$ViewHolder_ViewBinding(TrainVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: an id missing under source, or a view of a different type, makes
    // binding fail with an exception that names the field given in the quoted string.
    target.itemTrainVideoBg = Utils.findRequiredViewAsType(source, R.id.item_train_video_bg, "field 'itemTrainVideoBg'", MyImageView.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", ImageView.class);
    target.itemTrainVideoTitle = Utils.findRequiredViewAsType(source, R.id.item_train_video_title, "field 'itemTrainVideoTitle'", TextView.class);
    target.itemTrainVideoSize = Utils.findRequiredViewAsType(source, R.id.item_train_video_size, "field 'itemTrainVideoSize'", TextView.class);
    target.itemTrainVideoFooter = Utils.findRequiredView(source, R.id.item_train_video_footer, "field 'itemTrainVideoFooter'");
  }

  @Override
  public void unbind() {
    TrainVideoListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so any second call reaches this check and throws
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTrainVideoBg = null;
    target.imgPosition = null;
    target.itemTrainVideoTitle = null;
    target.itemTrainVideoSize = null;
    target.itemTrainVideoFooter = null;
  }
}
