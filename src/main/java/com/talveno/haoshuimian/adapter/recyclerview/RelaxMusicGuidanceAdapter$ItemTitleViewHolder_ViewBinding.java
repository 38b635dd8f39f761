/*
 * Binds the tips text and section title text of a RelaxMusicGuidanceAdapter.ItemTitleViewHolder
 * from its row view, and nulls both on unbind, which may run only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RelaxMusicGuidanceAdapter$ItemTitleViewHolder_ViewBinding implements Unbinder {
  private RelaxMusicGuidanceAdapter.ItemTitleViewHolder target;

  @UiThread
  public RelaxMusicGuidanceAdapter$ItemTitleViewHolder_ViewBinding(
      RelaxMusicGuidanceAdapter.ItemTitleViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in its message if the row lacks a TextView under this id.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelaxMusicGuidanceAdapter.ItemTitleViewHolder target = this.target;
    // target being null means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.tv_item_title = null;
  }
}
