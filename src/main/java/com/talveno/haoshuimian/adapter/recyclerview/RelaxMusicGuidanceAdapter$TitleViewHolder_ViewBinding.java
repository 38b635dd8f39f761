/*
 * Binds the header text of a RelaxMusicGuidanceAdapter.TitleViewHolder from its row view and
 * releases it on unbind, allowed once per binding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RelaxMusicGuidanceAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private RelaxMusicGuidanceAdapter.TitleViewHolder target;

  @UiThread
  public RelaxMusicGuidanceAdapter$TitleViewHolder_ViewBinding(
      RelaxMusicGuidanceAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws, naming tv_title, if the row has no TextView under this id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelaxMusicGuidanceAdapter.TitleViewHolder target = this.target;
    // A null target marks a binding already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
