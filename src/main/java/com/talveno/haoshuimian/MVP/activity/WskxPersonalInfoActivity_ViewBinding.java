/*
 * Connects WskxPersonalInfoActivity's four text fields to views found by id under a root view. It
 * also routes clicks from five views to the activity's single onClickView handler, which switches
 * on the clicked view's id. Each listener is a DebouncingOnClickListener, so a rapid repeat tap is
 * dropped instead of reaching onClickView twice. The clickable views are kept in fields so unbind
 * can detach their listeners and release all references.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class WskxPersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WskxPersonalInfoActivity target;

  /**
   * Each of these five fields holds one clickable view found below, kept only so unbind can remove
   * its listener.
   */
  private View view7f090621;

  private View view7f0905be;

  private View view7f0905dd;

  private View view7f09015a;

  private View view7f090980;

  public WskxPersonalInfoActivity_ViewBinding(WskxPersonalInfoActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WskxPersonalInfoActivity_ViewBinding(final WskxPersonalInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each lookup. Every view is stored in its own field right after it is found,
    // before the variable is reassigned.
    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClickView'");
    view7f090621 = view;
    // The clicked view is passed through, so onClickView can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birth, "method 'onClickView'");
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onClickView'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_game, "method 'onClickView'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickView'");
    view7f090980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WskxPersonalInfoActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_edu = null;

    // Each listener is removed before its field is nulled, so the views no longer hold a reference
    // to the activity.
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090980.setOnClickListener(null);
    view7f090980 = null;

    super.unbind();
  }
}
