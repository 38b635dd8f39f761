/*
 * Connects a SleepClassSearchVideoAdapter.ViewHolder to its thumbnail, title, doctor name and play
 * count views plus a footer view, and later releases them. The constructor finds each view by id
 * in the source view and assigns it to the matching holder field. ButterKnife's required lookups
 * throw if a view is missing, and the typed lookups also throw if a view has a different class.
 * unbind clears all five fields and may run only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class SleepClassSearchVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SleepClassSearchVideoAdapter.ViewHolder target;

  @UiThread
  public SleepClassSearchVideoAdapter$ViewHolder_ViewBinding(SleepClassSearchVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sleepClassSearchVideoImg = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_img, "field 'sleepClassSearchVideoImg'", MyImageView.class);
    target.sleepClassSearchVideoTitle = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_title, "field 'sleepClassSearchVideoTitle'", TextView.class);
    target.sleepClassSearchVideoName = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_name, "field 'sleepClassSearchVideoName'", TextView.class);
    target.sleepClassSearchVideoNum = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_num, "field 'sleepClassSearchVideoNum'", TextView.class);
    // The footer is held as a plain View, so it is fetched without a type check. Only its presence
    // is required.
    target.sleepClassSearchVideoFooter = Utils.findRequiredView(source, R.id.sleep_class_search_video_footer, "field 'sleepClassSearchVideoFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepClassSearchVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.sleepClassSearchVideoImg = null;
    target.sleepClassSearchVideoTitle = null;
    target.sleepClassSearchVideoName = null;
    target.sleepClassSearchVideoNum = null;
    target.sleepClassSearchVideoFooter = null;
  }
}
