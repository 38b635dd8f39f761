/*
 * Looks up the fragment's RecyclerView by id in the given root and assigns it to videoRcy. On
 * unbind it nulls that field and the target, so a second unbind throws. The base binding is set up
 * first and torn down last.
 */
package com.talveno.haoshuimian.modules.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class TrainVideoListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TrainVideoListFragment target;

  public TrainVideoListFragment_ViewBinding(TrainVideoListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.videoRcy = Utils.findRequiredViewAsType(source, R.id.video_rcy, "field 'videoRcy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRcy = null;

    super.unbind();
  }
}
