/*
 * Connects a VideoListAdapter.ViewHolder to the nine views of its item layout. The constructor
 * looks each view up by id and assigns it to the holder field of the same name. unbind() releases
 * all of them and can be called only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHolder target;

  /**
   * A missing id or a view of the wrong class makes the lookup fail, and the quoted field name is
   * used in that error.
   */
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_isview = Utils.findRequiredViewAsType(source, R.id.tv_isview, "field 'tv_isview'", TextView.class);
    target.tv_chapel = Utils.findRequiredViewAsType(source, R.id.tv_chapel, "field 'tv_chapel'", TextView.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.iv_isview = Utils.findRequiredViewAsType(source, R.id.iv_isview, "field 'iv_isview'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // target is cleared first, so any later unbind() reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_isview = null;
    target.tv_chapel = null;
    target.tv_test = null;
    target.iv_isview = null;
    target.container = null;
    target.tv_open = null;
  }
}
