/*
 * Fills the eight view fields of a training stage row holder from the row's view by resource id
 * and clears them on unbind. Most are cast to a widget type and the nested list to RecyclerView,
 * while view2 and view3 are taken as plain Views. A missing id or wrong type throws, naming the
 * field. Construction binds at once, and unbind works only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class TrainVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainVideoAdapter.ViewHolder target;

  public TrainVideoAdapter$ViewHolder_ViewBinding(TrainVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassStep = Utils.findRequiredViewAsType(source, R.id.tv_class_step, "field 'tvClassStep'", TextView.class);
    target.trainVideoDayTime = Utils.findRequiredViewAsType(source, R.id.train_video_day_time, "field 'trainVideoDayTime'", TextView.class);
    target.trainVideoDayShow = Utils.findRequiredViewAsType(source, R.id.train_video_day_show, "field 'trainVideoDayShow'", LinearLayout.class);
    target.tvAlreadySeen = Utils.findRequiredViewAsType(source, R.id.tv_already_seen, "field 'tvAlreadySeen'", TextView.class);
    target.llClassStep = Utils.findRequiredViewAsType(source, R.id.ll_class_step, "field 'llClassStep'", LinearLayout.class);
    // The nested list, which the adapter fills with a new child adapter on each bind.
    target.ll_class_rcv = Utils.findRequiredViewAsType(source, R.id.ll_class_rcv, "field 'll_class_rcv'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  public void unbind() {
    TrainVideoAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here instead of touching
    // a cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassStep = null;
    target.trainVideoDayTime = null;
    target.trainVideoDayShow = null;
    target.tvAlreadySeen = null;
    target.llClassStep = null;
    target.ll_class_rcv = null;
    target.view2 = null;
    target.view3 = null;
  }
}
