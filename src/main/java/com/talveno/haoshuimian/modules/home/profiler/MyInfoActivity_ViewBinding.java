/*
 * Connects MyInfoActivity to its layout: it finds the avatar image and the two text views by id
 * and stores them in the activity. It also attaches debounced click listeners to the avatar, the
 * name row and the phone row, and all three call onViewClicked. unbind undoes all of this, and it
 * may run only once.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class MyInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private MyInfoActivity target;

  private View ivUserHeadView;

  private View llUserNameView;

  private View llUserPhoneView;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'iv_user_head' and method 'onViewClicked'");
    target.iv_user_head = Utils.castView(view, R.id.iv_user_head, "field 'iv_user_head'", MyImageView.class);
    ivUserHeadView = view;
    // Debouncing drops rapid repeat taps, so the permission flow is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClicked'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "method 'onViewClicked'");
    llUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_head = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llUserPhoneView.setOnClickListener(null);
    llUserPhoneView = null;

    super.unbind();
  }
}
