/*
 * Binds a payment screen's views to fields of a PaymentActivity and sends clicks on five of them
 * (the ll_yhq, ll_wallet, ll_wechat_pay and ll_alipay rows and the tv_confirm_pay button) to the
 * activity's single onViewClicked handler. The constructor looks up every view by id under a root
 * view and throws if one is missing or has the wrong type. The constructor also keeps each
 * clickable view so unbind can detach its listener later. Call unbind once when the activity goes
 * away; a second call throws.
 */
package com.talveno.haoshuimian.modules.cash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields. Set to null during unbind, which marks the
   * bindings as already cleared.
   */
  private PaymentActivity target;

  /**
   * The clickable views are kept apart from the target's fields, so their listeners can still be
   * removed after those fields are set to null.
   */
  private View llYhqClickView;

  private View llWalletClickView;

  private View llWechatPayClickView;

  private View llAlipayClickView;

  private View tvConfirmPayClickView;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // The superclass binds its own views before this class binds any of its own.
    super(target, source);

    this.target = target;

    View view;
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_yh_money = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tv_yh_money'", TextView.class);
    // The raw view is found first and then cast, because the listener and the stored reference
    // need the plain View. The message names both the field and the method, so a missing id points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.ll_yhq, "field 'll_yhq' and method 'onViewClicked'");
    target.ll_yhq = Utils.castView(view, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    llYhqClickView = view;
    // This listener type drops a click that arrives while an earlier click is still pending. A
    // fast double tap therefore triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this one handler, so it passes on the view that was
        // clicked.
        target.onViewClicked(clicked);
      }
    });
    target.tv_yhq_name = Utils.findRequiredViewAsType(source, R.id.tv_yhq_name, "field 'tv_yhq_name'", TextView.class);
    target.tv_yhq_content = Utils.findRequiredViewAsType(source, R.id.tv_yhq_content, "field 'tv_yhq_content'", TextView.class);
    target.iv_yhq_icon = Utils.findRequiredViewAsType(source, R.id.iv_yhq_icon, "field 'iv_yhq_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'll_wallet' and method 'onViewClicked'");
    target.ll_wallet = Utils.castView(view, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so any view type with that id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.line_below_wallet, "field 'viewLine'");
    target.tv_wallet_remain = Utils.findRequiredViewAsType(source, R.id.tv_wallet_remain, "field 'tv_wallet_remain'", TextView.class);
    // Bound as an ImageView. The layout element with this id must be an ImageView, or the lookup
    // throws.
    target.tv_wallet_enough = Utils.findRequiredViewAsType(source, R.id.tv_wallet_enough, "field 'tv_wallet_enough'", ImageView.class);
    target.iv_wechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", ImageView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.iv_wallet_icon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'iv_wallet_icon'", ImageView.class);
    target.iv_wallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'iv_wallet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'll_wechat_pay' and method 'onViewClicked'");
    target.ll_wechat_pay = Utils.castView(view, R.id.ll_wechat_pay, "field 'll_wechat_pay'", LinearLayout.class);
    llWechatPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onViewClicked'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    llAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tv_confirm_pay' and method 'onViewClicked'");
    target.tv_confirm_pay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tv_confirm_pay'", TextView.class);
    tvConfirmPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to null fields through a target
    // that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the bindings count as released even if a later step
    // fails.
    this.target = null;

    target.tv_order_name = null;
    target.tv_order_num = null;
    target.tv_price = null;
    target.tv_real_price = null;
    target.tv_yh_money = null;
    target.ll_yhq = null;
    target.tv_yhq_name = null;
    target.tv_yhq_content = null;
    target.iv_yhq_icon = null;
    target.ll_wallet = null;
    target.viewLine = null;
    target.tv_wallet_remain = null;
    target.tv_wallet_enough = null;
    target.iv_wechat = null;
    target.iv_alipay = null;
    target.iv_wallet_icon = null;
    target.iv_wallet = null;
    target.ll_wechat_pay = null;
    target.ll_alipay = null;
    target.tv_confirm_pay = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener. Otherwise a click that arrives late could call onViewClicked on a torn-down
    // activity.
    llYhqClickView.setOnClickListener(null);
    llYhqClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    llWechatPayClickView.setOnClickListener(null);
    llWechatPayClickView = null;
    llAlipayClickView.setOnClickListener(null);
    llAlipayClickView = null;
    tvConfirmPayClickView.setOnClickListener(null);
    tvConfirmPayClickView = null;

    // The superclass is unbound last, the reverse of the order in which the views were bound.
    super.unbind();
  }
}
