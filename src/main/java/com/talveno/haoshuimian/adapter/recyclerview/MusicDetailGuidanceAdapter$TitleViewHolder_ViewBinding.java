/*
 * Assigns the single title text view of the guidance header row to its holder, failing if that id
 * is absent from the row. unbind releases it and throws if called a second time, since target is
 * nulled on the first call.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicDetailGuidanceAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MusicDetailGuidanceAdapter.TitleViewHolder target;

  public MusicDetailGuidanceAdapter$TitleViewHolder_ViewBinding(
      MusicDetailGuidanceAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicDetailGuidanceAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
