/*
 * Binds the payment screen's views and clicks. It finds each required view under the source root
 * and stores it in the activity's fields. The WeChat row, the Alipay row and the confirm button
 * all send clicks to the activity's single onClick. unbind clears those fields and detaches the
 * three listeners, and may be called only once.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

/**
 * The three click-view fields exist only so unbind can remove the listeners it attached.
 */
public class MedicalPaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MedicalPaymentActivity target;

  private View wechatPayClickView;

  private View alipayClickView;

  private View confirmClickView;

  /**
   * Binds against the window's decor view, which holds the whole content layout set by the
   * activity.
   */
  public MedicalPaymentActivity_ViewBinding(MedicalPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalPaymentActivity_ViewBinding(final MedicalPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order, "field 'rcyOrder'", RecyclerView.class);
    target.ivWePay = Utils.findRequiredViewAsType(source, R.id.iv_we_pay, "field 'ivWePay'", ImageView.class);
    // Each pay row is both stored in the activity and made clickable; the activity's onClick uses
    // its id to pick the method.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onClick'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    wechatPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The confirm button has no field in the activity, so confirmClickView is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.btn_pay_confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called twice, since this.target is nulled on the first call.
   */
  @Override
  public void unbind() {
    MedicalPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyOrder = null;
    target.ivWePay = null;
    target.llWechatPay = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.tv_real_price = null;
    target.tv_order_num = null;
    target.tv_order_name = null;
    target.tv_price = null;

    // Listeners are removed after the fields are cleared so later clicks cannot reach the
    // activity's null views.
    wechatPayClickView.setOnClickListener(null);
    wechatPayClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    super.unbind();
  }
}
