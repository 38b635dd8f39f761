/*
 * Binds the two text views of a numbered section heading row, found by id in the inflated source
 * view, to the holder's fields, and clears them in unbind. Each lookup fails with its quoted field
 * description if the id is absent from the layout. unbind is allowed once and throws on a second
 * call.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicDetailGuidanceAdapter$ItemTitleViewHolder_ViewBinding implements Unbinder {
  private MusicDetailGuidanceAdapter.ItemTitleViewHolder target;

  public MusicDetailGuidanceAdapter$ItemTitleViewHolder_ViewBinding(
      MusicDetailGuidanceAdapter.ItemTitleViewHolder target, View source) {
    this.target = target;

    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicDetailGuidanceAdapter.ItemTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.tv_item_title = null;
  }
}
