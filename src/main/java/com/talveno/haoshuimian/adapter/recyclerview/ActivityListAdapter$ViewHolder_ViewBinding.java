/*
 * Fills the eight view fields of an ActivityListAdapter.ViewHolder from its item view by resource
 * id and clears them on unbind. The constructor runs when the holder calls ButterKnife.bind. A
 * view that is missing or of the wrong type fails here, not later during binding. unbind may be
 * called once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is absent from the layout or the view is not of the requested class.
    target.itemActivityImg = Utils.findRequiredViewAsType(source, R.id.item_activity_img, "field 'itemActivityImg'", MyImageView.class);
    target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvSname'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRen = Utils.findRequiredViewAsType(source, R.id.img_ren, "field 'imgRen'", ImageView.class);
    target.tvTakeNum = Utils.findRequiredViewAsType(source, R.id.tv_take_num, "field 'tvTakeNum'", TextView.class);
    // The line field is typed View, so it needs a presence check but no type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the item view's children.
    target.itemActivityImg = null;
    target.imgPoint = null;
    target.tvSname = null;
    target.linearLayout = null;
    target.tvTitle = null;
    target.imgRen = null;
    target.tvTakeNum = null;
    target.line = null;
  }
}
