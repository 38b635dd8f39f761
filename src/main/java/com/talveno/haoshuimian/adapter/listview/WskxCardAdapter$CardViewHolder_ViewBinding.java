/*
 * Connects a WskxCardAdapter.CardViewHolder to its item view by finding the R.id.image_view
 * ImageView and storing it in the holder's image_view field. unbind clears that field again and
 * can run only once per binding.
 */
package com.talveno.haoshuimian.adapter.listview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WskxCardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private WskxCardAdapter.CardViewHolder target;

  public WskxCardAdapter$CardViewHolder_ViewBinding(WskxCardAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
  }

  @Override
  public void unbind() {
    WskxCardAdapter.CardViewHolder target = this.target;
    // The binding reference is cleared before the field, so a second unbind call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
  }
}
