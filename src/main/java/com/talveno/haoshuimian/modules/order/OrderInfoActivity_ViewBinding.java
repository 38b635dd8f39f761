/*
 * ButterKnife binder for OrderInfoActivity. Its constructor looks up all twenty-seven views by id
 * and writes them into the activity's package-visible fields. unbind nulls the same fields again
 * before handing over to the base binder.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // The single-argument form uses the window's decor view as the root, so the content layout
    // must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // The base binder is constructed first, before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent from the layout or
    // the view is of another type. The ids here must therefore stay in step with
    // activity_order_info and with the activity's @BindView annotations.
    target.orderInfoStatusImg1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_img1, "field 'orderInfoStatusImg1'", ImageView.class);
    target.orderInfoStatusImg2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_img2, "field 'orderInfoStatusImg2'", ImageView.class);
    target.orderInfoStatusName = Utils.findRequiredViewAsType(source, R.id.order_info_status_name, "field 'orderInfoStatusName'", TextView.class);
    target.orderInfoStatusTel = Utils.findRequiredViewAsType(source, R.id.order_info_status_tel, "field 'orderInfoStatusTel'", TextView.class);
    target.orderInfoStatusAddress = Utils.findRequiredViewAsType(source, R.id.order_info_status_address, "field 'orderInfoStatusAddress'", TextView.class);
    // The activity's response handler loads the product picture into this view with Glide.
    target.orderInfoStatusProductImg = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_img, "field 'orderInfoStatusProductImg'", ImageView.class);
    target.orderInfoStatusProductName = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_name, "field 'orderInfoStatusProductName'", TextView.class);
    target.orderInfoStatusProductNumber = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_number, "field 'orderInfoStatusProductNumber'", TextView.class);
    target.orderInfoStatusProductSpje = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_spje, "field 'orderInfoStatusProductSpje'", TextView.class);
    target.orderInfoStatusProductYf = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_yf, "field 'orderInfoStatusProductYf'", TextView.class);
    target.orderInfoStatusProductSmb = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_smb, "field 'orderInfoStatusProductSmb'", TextView.class);
    // The Z, Jia and Qian views come in three numbered sets. The LinearLayouts are the containers
    // whose visibility the activity toggles, and the TextViews hold the figures inside them.
    target.orderInfoStatusProductZText1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z_text1, "field 'orderInfoStatusProductZText1'", TextView.class);
    target.orderInfoStatusProductZ1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z1, "field 'orderInfoStatusProductZ1'", LinearLayout.class);
    target.orderInfoStatusProductJia1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_jia1, "field 'orderInfoStatusProductJia1'", TextView.class);
    target.orderInfoStatusProductQianText1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian_text1, "field 'orderInfoStatusProductQianText1'", TextView.class);
    target.orderInfoStatusProductQian1 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian1, "field 'orderInfoStatusProductQian1'", LinearLayout.class);
    target.orderInfoStatusProductZText2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z_text2, "field 'orderInfoStatusProductZText2'", TextView.class);
    target.orderInfoStatusProductZ2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z2, "field 'orderInfoStatusProductZ2'", LinearLayout.class);
    target.orderInfoStatusProductJia2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_jia2, "field 'orderInfoStatusProductJia2'", TextView.class);
    target.orderInfoStatusProductQianText2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian_text2, "field 'orderInfoStatusProductQianText2'", TextView.class);
    target.orderInfoStatusProductQian2 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian2, "field 'orderInfoStatusProductQian2'", LinearLayout.class);
    target.orderInfoStatusProductZText3 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z_text3, "field 'orderInfoStatusProductZText3'", TextView.class);
    target.orderInfoStatusProductZ3 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_z3, "field 'orderInfoStatusProductZ3'", LinearLayout.class);
    target.orderInfoStatusProductJia3 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_jia3, "field 'orderInfoStatusProductJia3'", TextView.class);
    target.orderInfoStatusProductQianText3 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian_text3, "field 'orderInfoStatusProductQianText3'", TextView.class);
    target.orderInfoStatusProductQian3 = Utils.findRequiredViewAsType(source, R.id.order_info_status_product_qian3, "field 'orderInfoStatusProductQian3'", LinearLayout.class);
    // Container for the address block, hidden when the order's protype is "1".
    target.orderAdressShow = Utils.findRequiredViewAsType(source, R.id.order_adress_show, "field 'orderAdressShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order. Adding a @BindView
    // field to the activity means adding a line in both places.
    target.orderInfoStatusImg1 = null;
    target.orderInfoStatusImg2 = null;
    target.orderInfoStatusName = null;
    target.orderInfoStatusTel = null;
    target.orderInfoStatusAddress = null;
    target.orderInfoStatusProductImg = null;
    target.orderInfoStatusProductName = null;
    target.orderInfoStatusProductNumber = null;
    target.orderInfoStatusProductSpje = null;
    target.orderInfoStatusProductYf = null;
    target.orderInfoStatusProductSmb = null;
    // The price-row views are released in the same set-by-set order in which they were bound.
    target.orderInfoStatusProductZText1 = null;
    target.orderInfoStatusProductZ1 = null;
    target.orderInfoStatusProductJia1 = null;
    target.orderInfoStatusProductQianText1 = null;
    target.orderInfoStatusProductQian1 = null;
    target.orderInfoStatusProductZText2 = null;
    target.orderInfoStatusProductZ2 = null;
    target.orderInfoStatusProductJia2 = null;
    target.orderInfoStatusProductQianText2 = null;
    target.orderInfoStatusProductQian2 = null;
    target.orderInfoStatusProductZText3 = null;
    target.orderInfoStatusProductZ3 = null;
    target.orderInfoStatusProductJia3 = null;
    target.orderInfoStatusProductQianText3 = null;
    target.orderInfoStatusProductQian3 = null;
    target.orderAdressShow = null;

    // Base bindings are released last, the reverse of the constructor, where the base binder was
    // built first.
    super.unbind();
  }
}
