/*
 * Binds the image, title and two subtitle views of a HomeSearchClassAdapter row holder by id;
 * unbind clears them along with its target reference. Lookups throw on a missing or wrongly typed
 * view, and a second unbind throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class HomeSearchClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchClassAdapter.ViewHolder target;

  public HomeSearchClassAdapter$ViewHolder_ViewBinding(HomeSearchClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_subtitle_2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_2, "field 'tv_subtitle_2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_subtitle_2 = null;
  }
}
