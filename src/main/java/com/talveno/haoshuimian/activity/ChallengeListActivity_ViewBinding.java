/*
 * Finds the RecyclerView, TwinklingRefreshLayout and no-data LinearLayout by id and assigns them
 * to ChallengeListActivity's fields, each cast to its expected type. unbind nulls all three.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChallengeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChallengeListActivity target;

  public ChallengeListActivity_ViewBinding(ChallengeListActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengeListActivity_ViewBinding(ChallengeListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout.
    target.challengeRcy = Utils.findRequiredViewAsType(source, R.id.challenge_rcy, "field 'challengeRcy'", RecyclerView.class);
    target.challengeTrefresh = Utils.findRequiredViewAsType(source, R.id.challenge_trefresh, "field 'challengeTrefresh'", TwinklingRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChallengeListActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call; super.unbind runs last,
    // after this class's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeRcy = null;
    target.challengeTrefresh = null;
    target.noDataLayout = null;

    super.unbind();
  }
}
