/*
 * Looks up the eight views of a ChallengeListAdapter.ViewHolder in its item layout and later
 * releases them. The constructor assigns each field from its id. unbind clears the stored target
 * first and then every field, so the holder no longer refers to the views.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.shapeimageview.CustomShapeImageView;

public class ChallengeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChallengeListAdapter.ViewHolder target;

  @UiThread
  public ChallengeListAdapter$ViewHolder_ViewBinding(ChallengeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // itemChallengeHeard and the two footers are fetched with findRequiredView as plain View,
    // matching the holder's declared types. The other fields are also checked against their
    // field's class, and any missing id throws an exception that names the quoted field.
    target.itemChallengeHeard = Utils.findRequiredView(source, R.id.item_challenge_heard, "field 'itemChallengeHeard'");
    target.itemChallengeImg = Utils.findRequiredViewAsType(source, R.id.item_challenge_img, "field 'itemChallengeImg'", CustomShapeImageView.class);
    target.itemChallengeTitle = Utils.findRequiredViewAsType(source, R.id.item_challenge_title, "field 'itemChallengeTitle'", TextView.class);
    target.itemChallengeNum = Utils.findRequiredViewAsType(source, R.id.item_challenge_num, "field 'itemChallengeNum'", TextView.class);
    target.itemChallengeStatus = Utils.findRequiredViewAsType(source, R.id.item_challenge_status, "field 'itemChallengeStatus'", ImageView.class);
    target.itemChallengeStatusBig = Utils.findRequiredViewAsType(source, R.id.item_challenge_status_big, "field 'itemChallengeStatusBig'", TextView.class);
    target.itemChallengeFooter1 = Utils.findRequiredView(source, R.id.item_challenge_footer1, "field 'itemChallengeFooter1'");
    target.itemChallengeFooter2 = Utils.findRequiredView(source, R.id.item_challenge_footer2, "field 'itemChallengeFooter2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemChallengeHeard = null;
    target.itemChallengeImg = null;
    target.itemChallengeTitle = null;
    target.itemChallengeNum = null;
    target.itemChallengeStatus = null;
    target.itemChallengeStatusBig = null;
    target.itemChallengeFooter1 = null;
    target.itemChallengeFooter2 = null;
  }
}
