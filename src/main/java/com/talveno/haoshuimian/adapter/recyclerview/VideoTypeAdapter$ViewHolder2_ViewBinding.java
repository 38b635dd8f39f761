/*
 * Connects VideoTypeAdapter.ViewHolder2's type-name text view to its layout by id. unbind()
 * releases it, and the holder can be unbound only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VideoTypeAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private VideoTypeAdapter.ViewHolder2 target;

  public VideoTypeAdapter$ViewHolder2_ViewBinding(VideoTypeAdapter.ViewHolder2 target, View source) {
    this.target = target;

    // The lookup fails, naming field 'tvTypeName' in its error, if the layout has no TextView with
    // this id.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoTypeAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
