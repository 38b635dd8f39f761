/*
 * Binds NowCallWaitActivity's five annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, and unbind throws if called a second time.
 */
package com.talveno.haoshuimian.modules.enquiry.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.progressBar.CProgressBar;

public class NowCallWaitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NowCallWaitActivity target;

  public NowCallWaitActivity_ViewBinding(NowCallWaitActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public NowCallWaitActivity_ViewBinding(NowCallWaitActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.iv_rotate_wait = Utils.findRequiredViewAsType(source, R.id.iv_rotate_wait, "field 'iv_rotate_wait'", ImageView.class);
    target.cpb_wait = Utils.findRequiredViewAsType(source, R.id.cpb_wait, "field 'cpb_wait'", CProgressBar.class);
    target.tv_remain_min = Utils.findRequiredViewAsType(source, R.id.tv_remain_min, "field 'tv_remain_min'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ll_phone_show_num = Utils.findRequiredViewAsType(source, R.id.ll_phone_show_num, "field 'll_phone_show_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NowCallWaitActivity target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here rather than
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_rotate_wait = null;
    target.cpb_wait = null;
    target.tv_remain_min = null;
    target.tvNum = null;
    target.ll_phone_show_num = null;

    // The superclass clears its own bindings only after this class has released its fields.
    super.unbind();
  }
}
