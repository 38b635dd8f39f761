/*
 * Binds the child views of one match-record row to the fields of a
 * MyMatchRecordAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each
 * id in the given source view and stores the result on the holder. unbind() nulls every one of
 * those fields and can run only once per binding. Construction must come before unbind(), and the
 * holder's fields stay null until the constructor has run.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MyMatchRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind() so a second unbind() call can be
   * detected.
   */
  private MyMatchRecordAdapter.ViewHolder target;

  /**
   * The source must contain every listed id; the quoted field name in each call labels the error
   * ButterKnife raises when a required view is missing or has the wrong type.
   */
  public MyMatchRecordAdapter$ViewHolder_ViewBinding(MyMatchRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myMatchRecordRightTop = Utils.findRequiredViewAsType(source, R.id.my_match_record_right_top, "field 'myMatchRecordRightTop'", TextView.class);
    target.myMatchRecordHfImg = Utils.findRequiredViewAsType(source, R.id.my_match_record_hf_img, "field 'myMatchRecordHfImg'", ImageView.class);
    target.myMatchRecordHfText = Utils.findRequiredViewAsType(source, R.id.my_match_record_hf_text, "field 'myMatchRecordHfText'", TextView.class);
    target.myMatchRecordTitle = Utils.findRequiredViewAsType(source, R.id.my_match_record_title, "field 'myMatchRecordTitle'", TextView.class);
    // Plain lookup with no cast, because the progress end caps and middle segments are declared as
    // View on the holder.
    target.myMatchRecordProgressLeft = Utils.findRequiredView(source, R.id.my_match_record_progress_left, "field 'myMatchRecordProgressLeft'");
    target.myMatchRecordProgressLeftMiddle = Utils.findRequiredView(source, R.id.my_match_record_progress_left_middle, "field 'myMatchRecordProgressLeftMiddle'");
    target.myMatchRecordProgressMiddle = Utils.findRequiredViewAsType(source, R.id.my_match_record_progress_middle, "field 'myMatchRecordProgressMiddle'", ImageView.class);
    target.myMatchRecordProgressRightMiddle = Utils.findRequiredView(source, R.id.my_match_record_progress_right_middle, "field 'myMatchRecordProgressRightMiddle'");
    target.myMatchRecordProgressRight = Utils.findRequiredView(source, R.id.my_match_record_progress_right, "field 'myMatchRecordProgressRight'");
    target.myMatchRecordLeftPercent = Utils.findRequiredViewAsType(source, R.id.my_match_record_left_percent, "field 'myMatchRecordLeftPercent'", TextView.class);
    target.myMatchRecordRightOther = Utils.findRequiredViewAsType(source, R.id.my_match_record_right_other, "field 'myMatchRecordRightOther'", TextView.class);
    target.myMatchRecordRightPercent = Utils.findRequiredViewAsType(source, R.id.my_match_record_right_percent, "field 'myMatchRecordRightPercent'", TextView.class);
    target.myMatchRecordLeftOther = Utils.findRequiredViewAsType(source, R.id.my_match_record_left_other, "field 'myMatchRecordLeftOther'", TextView.class);
    target.myMatchRecordBottomLeft = Utils.findRequiredViewAsType(source, R.id.my_match_record_bottom_left, "field 'myMatchRecordBottomLeft'", TextView.class);
    target.myMatchRecordEx = Utils.findRequiredViewAsType(source, R.id.my_match_record_ex, "field 'myMatchRecordEx'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and cleared before the fields are nulled; a second call
    // finds null and throws instead of running again.
    MyMatchRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, one for one, so that the holder no longer
    // keeps references to the row's views.
    target.myMatchRecordRightTop = null;
    target.myMatchRecordHfImg = null;
    target.myMatchRecordHfText = null;
    target.myMatchRecordTitle = null;
    target.myMatchRecordProgressLeft = null;
    target.myMatchRecordProgressLeftMiddle = null;
    target.myMatchRecordProgressMiddle = null;
    target.myMatchRecordProgressRightMiddle = null;
    target.myMatchRecordProgressRight = null;
    target.myMatchRecordLeftPercent = null;
    target.myMatchRecordRightOther = null;
    target.myMatchRecordRightPercent = null;
    target.myMatchRecordLeftOther = null;
    target.myMatchRecordBottomLeft = null;
    target.myMatchRecordEx = null;
  }
}
