/*
 * Wires the four views of one episode row into a SleepClassVideoJiAdapter.ViewHolder. The
 * constructor finds them in the inflated row by id and assigns them to the holder, and unbind sets
 * them back to null. ButterKnife.bind, called in the holder's constructor, locates this class by
 * the holder's binary name plus _ViewBinding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class SleepClassVideoJiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepClassVideoJiAdapter.ViewHolder target;

  public SleepClassVideoJiAdapter$ViewHolder_ViewBinding(SleepClassVideoJiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyImageView, so the layout's image view
    // must be of that class.
    target.sleepClassVideoJiImg = Utils.findRequiredViewAsType(source, R.id.sleep_class_video_ji_img, "field 'sleepClassVideoJiImg'", MyImageView.class);
    target.sleepClassVideoJiHaveFufei = Utils.findRequiredViewAsType(source, R.id.sleep_class_video_ji_have_fufei, "field 'sleepClassVideoJiHaveFufei'", ImageView.class);
    target.sleepClassVideoJiTitle = Utils.findRequiredViewAsType(source, R.id.sleep_class_video_ji_title, "field 'sleepClassVideoJiTitle'", TextView.class);
    // Each of the other lookups throws in the same way if its id is absent from the row.
    target.imgRoundVideo = Utils.findRequiredViewAsType(source, R.id.img_round_video, "field 'imgRoundVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SleepClassVideoJiAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepClassVideoJiImg = null;
    target.sleepClassVideoJiHaveFufei = null;
    target.sleepClassVideoJiTitle = null;
    target.imgRoundVideo = null;
  }
}
