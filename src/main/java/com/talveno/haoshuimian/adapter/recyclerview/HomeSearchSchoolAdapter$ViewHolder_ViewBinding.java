/*
 * Connects a school search row holder to its cover image and two text views by looking them up by
 * id in the row, and clears those links in unbind. A missing or mistyped view makes the
 * constructor fail with the quoted field name; a second unbind throws.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class HomeSearchSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSearchSchoolAdapter.ViewHolder target;

  @UiThread
  public HomeSearchSchoolAdapter$ViewHolder_ViewBinding(HomeSearchSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSearchSchoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind detectable.
    this.target = null;

    target.image = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
