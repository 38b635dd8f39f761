/*
 * Connects the activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, stores it in the matching activity field, and
 * attaches a click listener to the left arrow, right arrow and order button that forwards to
 * onViewClicked. unbind reverses this by clearing those fields and detaching the listeners.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.imageview.MyImageView;
import com.talveno.haoshuimian.view.viewpager.MyWrapViewPager;

public class VisitCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the same activity's fields; set to null there to mark the bindings as
   * released.
   */
  private VisitCallActivity target;

  private View rlSelectedLeftView;

  private View rlSelectedRightView;

  private View btRightOrderView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public VisitCallActivity_ViewBinding(VisitCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitCallActivity_ViewBinding(VisitCallActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, rather than leaving a null field.
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", MyImageView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_remark = Utils.findRequiredViewAsType(source, R.id.tv_price_remark, "field 'tv_price_remark'", TextView.class);
    target.my_viewpager_date = Utils.findRequiredViewAsType(source, R.id.my_viewpager_date, "field 'my_viewpager_date'", MyWrapViewPager.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_phone_or_place = Utils.findRequiredViewAsType(source, R.id.tv_phone_or_place, "field 'tv_phone_or_place'", TextView.class);
    target.tv_yyxz = Utils.findRequiredViewAsType(source, R.id.tv_yyxz, "field 'tv_yyxz'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_selected_left, "method 'onViewClicked'");
    rlSelectedLeftView = view;
    // DebouncingOnClickListener drops a rapid second click, so a double tap on the order button
    // sends one check request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selected_right, "method 'onViewClicked'");
    rlSelectedRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_order, "method 'onViewClicked'");
    btRightOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitCallActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doc_icon = null;
    target.tv_doc_name = null;
    target.tv_doc_postitle = null;
    target.tv_doc_hospital = null;
    target.tv_price = null;
    target.tv_price_remark = null;
    target.my_viewpager_date = null;
    target.tv_phone_num = null;
    target.tv_phone_or_place = null;
    target.tv_yyxz = null;

    // Listeners are detached before the view references are dropped, so the released views no
    // longer call back into the activity.
    rlSelectedLeftView.setOnClickListener(null);
    rlSelectedLeftView = null;
    rlSelectedRightView.setOnClickListener(null);
    rlSelectedRightView = null;
    btRightOrderView.setOnClickListener(null);
    btRightOrderView = null;

    super.unbind();
  }
}
