/*
 * Binds each view field of a SleepDiaryAdapter row holder to its view in the inflated row by
 * resource id, and nulls those fields again when unbind runs. The constructor looks up every id
 * under the source view and casts it to the field's type, so a row layout that lacks one of these
 * ids, or holds a view of another type there, fails at bind time rather than later. Two fields use
 * ids whose names differ from the field names.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepDiaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it stays set until unbind, and null means the
   * bindings are already cleared.
   */
  private SleepDiaryAdapter.MyViewHolder target;

  public SleepDiaryAdapter$MyViewHolder_ViewBinding(SleepDiaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_line_top = Utils.findRequiredViewAsType(source, R.id.tv_line_top, "field 'tv_line_top'", TextView.class);
    target.tv_line_bottom = Utils.findRequiredViewAsType(source, R.id.tv_line_bottom, "field 'tv_line_bottom'", TextView.class);
    target.tv_line_left = Utils.findRequiredViewAsType(source, R.id.tv_line_left, "field 'tv_line_left'", TextView.class);
    target.tv_line_right = Utils.findRequiredViewAsType(source, R.id.tv_line_right, "field 'tv_line_right'", TextView.class);
    target.rl_help = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    target.tv_hour_value = Utils.findRequiredViewAsType(source, R.id.tv_hour_value, "field 'tv_hour_value'", TextView.class);
    // The field name and the id differ here: tv_hour_value2 is the view with id sleep_diary_time.
    target.tv_hour_value2 = Utils.findRequiredViewAsType(source, R.id.sleep_diary_time, "field 'tv_hour_value2'", TextView.class);
    target.tv_hour_unit = Utils.findRequiredViewAsType(source, R.id.tv_hour_unit, "field 'tv_hour_unit'", TextView.class);
    target.tv_min_value = Utils.findRequiredViewAsType(source, R.id.tv_min_value, "field 'tv_min_value'", TextView.class);
    target.tv_min_unit = Utils.findRequiredViewAsType(source, R.id.tv_min_unit, "field 'tv_min_unit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_title2 is bound to tv_sleep_title, not to a second tv_title id.
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_sleep_title, "field 'tv_title2'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sleep_diary_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SleepDiaryAdapter.MyViewHolder target = this.target;
    // Unbind works only once; a second call throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder even though the row views are cleared afterwards.
    this.target = null;

    target.tv_line_top = null;
    target.tv_line_bottom = null;
    target.tv_line_left = null;
    target.tv_line_right = null;
    target.rl_help = null;
    target.tv_hour_value = null;
    target.tv_hour_value2 = null;
    target.tv_hour_unit = null;
    target.tv_min_value = null;
    target.tv_min_unit = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.tv_comment = null;
    target.imageView = null;
  }
}
