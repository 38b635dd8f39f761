/*
 * Binds three text views of a SleepCoinDescAdapter.MyViewHolder by id in the constructor and
 * clears them in unbind. ButterKnife.bind in the holder locates this class by the holder's binary
 * name plus _ViewBinding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepCoinDescAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SleepCoinDescAdapter.MyViewHolder target;

  public SleepCoinDescAdapter$MyViewHolder_ViewBinding(SleepCoinDescAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepCoinDescAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_score = null;
  }
}
