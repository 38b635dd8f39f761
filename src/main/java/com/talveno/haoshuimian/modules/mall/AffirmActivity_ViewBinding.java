/*
 * Connects AffirmActivity to its layout. Each view id is looked up in the source view and stored
 * in an activity field, and 11 of those views also get a debouncing click listener that passes the
 * clicked view to the activity's onViewClicked(View). The clickable views are also kept in private
 * fields so unbind() can detach their listeners. The one-argument constructor binds against the
 * window's decor view. unbind() nulls the 33 activity fields, removes the 11 listeners, defers to
 * BaseActivity_ViewBinding, and throws if called a second time.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

/**
 * Binds the AffirmActivity views and click handlers, and clears them again in unbind().
 */
public class AffirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind(). A null value means the bindings have
   * already been released.
   */
  private AffirmActivity target;

  /**
   * One field per clickable view, 11 in all. Unlike the fragment binding, every clickable view
   * here is also assigned to an activity field, so these fields exist only to detach listeners in
   * unbind().
   */
  private View viewAffirmProductJianClick;

  private View viewAffirmProductJiaClick;

  private View viewAffirmProductOkClick;

  private View viewAffirmHaveAdressShow;

  private View viewAffirmNoAdressShow;

  private View viewAffirmDialog1Click1;

  private View viewAffirmDialog1Click2;

  private View viewAffirmDialog2Click1;

  private View viewAffirmDialog2Click2;

  private View viewAffirmDialog3Click1;

  private View viewAffirmDialog3Click2;

  /**
   * Uses the activity's decor view as the search root, so it must be called after the content view
   * is set. Called earlier, the first findRequiredView call throws because affirm_name is not yet
   * in the hierarchy.
   */
  public AffirmActivity_ViewBinding(AffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs in the order below. A missing or mistyped id throws IllegalStateException at that
   * point, with the views before it already assigned.
   */
  public AffirmActivity_ViewBinding(final AffirmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The thirteen views from affirm_name through affirm_product_number are bound without
    // listeners, so taps on them reach no handler in this class.
    target.affirmName = Utils.findRequiredViewAsType(source, R.id.affirm_name, "field 'affirmName'", TextView.class);
    target.affirmTel = Utils.findRequiredViewAsType(source, R.id.affirm_tel, "field 'affirmTel'", TextView.class);
    target.affirmAdress = Utils.findRequiredViewAsType(source, R.id.affirm_adress, "field 'affirmAdress'", TextView.class);
    target.affirmProductImg = Utils.findRequiredViewAsType(source, R.id.affirm_product_img, "field 'affirmProductImg'", ImageView.class);
    target.affirmProductName = Utils.findRequiredViewAsType(source, R.id.affirm_product_name, "field 'affirmProductName'", TextView.class);
    target.affirmProductMoney = Utils.findRequiredViewAsType(source, R.id.affirm_product_money, "field 'affirmProductMoney'", TextView.class);
    target.affirmProductZText = Utils.findRequiredViewAsType(source, R.id.affirm_product_z_text, "field 'affirmProductZText'", TextView.class);
    target.affirmProductZ = Utils.findRequiredViewAsType(source, R.id.affirm_product_z, "field 'affirmProductZ'", LinearLayout.class);
    target.affirmProductQianText = Utils.findRequiredViewAsType(source, R.id.affirm_product_qian_text, "field 'affirmProductQianText'", TextView.class);
    target.affirmProductQian = Utils.findRequiredViewAsType(source, R.id.affirm_product_qian, "field 'affirmProductQian'", LinearLayout.class);
    target.affirmProductSmb = Utils.findRequiredViewAsType(source, R.id.affirm_product_smb, "field 'affirmProductSmb'", TextView.class);
    target.affirmProductYf = Utils.findRequiredViewAsType(source, R.id.affirm_product_yf, "field 'affirmProductYf'", TextView.class);
    target.affirmProductNumber = Utils.findRequiredViewAsType(source, R.id.affirm_product_number, "field 'affirmProductNumber'", TextView.class);
    // The jian and jia click areas are LinearLayouts with listeners. The ImageViews
    // affirmProductJianImg and affirmProductJiaImg are bound separately, with no listener of their
    // own.
    view = Utils.findRequiredView(source, R.id.affirm_product_jian_click, "field 'affirmProductJianClick' and method 'onViewClicked'");
    target.affirmProductJianClick = Utils.castView(view, R.id.affirm_product_jian_click, "field 'affirmProductJianClick'", LinearLayout.class);
    viewAffirmProductJianClick = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post has run on
    // the main thread, so a rapid double tap on this area calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners pass the clicked view to the same onViewClicked, which is left to
        // tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.affirmProductJianImg = Utils.findRequiredViewAsType(source, R.id.affirm_product_jian_img, "field 'affirmProductJianImg'", ImageView.class);
    target.affirmProductJia = Utils.findRequiredViewAsType(source, R.id.affirm_product_jia, "field 'affirmProductJia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.affirm_product_jia_click, "field 'affirmProductJiaClick' and method 'onViewClicked'");
    target.affirmProductJiaClick = Utils.castView(view, R.id.affirm_product_jia_click, "field 'affirmProductJiaClick'", LinearLayout.class);
    viewAffirmProductJiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.affirmProductJiaImg = Utils.findRequiredViewAsType(source, R.id.affirm_product_jia_img, "field 'affirmProductJiaImg'", ImageView.class);
    target.affirmProductRMoney = Utils.findRequiredViewAsType(source, R.id.affirm_product_r_money, "field 'affirmProductRMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.affirm_product_ok_click, "field 'affirmProductOkClick' and method 'onViewClicked'");
    target.affirmProductOkClick = Utils.castView(view, R.id.affirm_product_ok_click, "field 'affirmProductOkClick'", TextView.class);
    viewAffirmProductOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_have_adress_show, "field 'affirmHaveAdressShow' and method 'onViewClicked'");
    target.affirmHaveAdressShow = Utils.castView(view, R.id.affirm_have_adress_show, "field 'affirmHaveAdressShow'", LinearLayout.class);
    viewAffirmHaveAdressShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_no_adress_show, "field 'affirmNoAdressShow' and method 'onViewClicked'");
    target.affirmNoAdressShow = Utils.castView(view, R.id.affirm_no_adress_show, "field 'affirmNoAdressShow'", LinearLayout.class);
    viewAffirmNoAdressShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the three dialog groups follows one pattern. Two clickable TextViews get listeners,
    // then their LinearLayout (affirmDialog1, affirmDialog2 or affirmDialog3) is bound without
    // one.
    view = Utils.findRequiredView(source, R.id.affirm_dialog1_click1, "field 'affirmDialog1Click1' and method 'onViewClicked'");
    target.affirmDialog1Click1 = Utils.castView(view, R.id.affirm_dialog1_click1, "field 'affirmDialog1Click1'", TextView.class);
    viewAffirmDialog1Click1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_dialog1_click2, "field 'affirmDialog1Click2' and method 'onViewClicked'");
    target.affirmDialog1Click2 = Utils.castView(view, R.id.affirm_dialog1_click2, "field 'affirmDialog1Click2'", TextView.class);
    viewAffirmDialog1Click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.affirmDialog1 = Utils.findRequiredViewAsType(source, R.id.affirm_dialog1, "field 'affirmDialog1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.affirm_dialog2_click1, "field 'affirmDialog2Click1' and method 'onViewClicked'");
    target.affirmDialog2Click1 = Utils.castView(view, R.id.affirm_dialog2_click1, "field 'affirmDialog2Click1'", TextView.class);
    viewAffirmDialog2Click1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_dialog2_click2, "field 'affirmDialog2Click2' and method 'onViewClicked'");
    target.affirmDialog2Click2 = Utils.castView(view, R.id.affirm_dialog2_click2, "field 'affirmDialog2Click2'", TextView.class);
    viewAffirmDialog2Click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.affirmDialog2 = Utils.findRequiredViewAsType(source, R.id.affirm_dialog2, "field 'affirmDialog2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.affirm_dialog3_click1, "field 'affirmDialog3Click1' and method 'onViewClicked'");
    target.affirmDialog3Click1 = Utils.castView(view, R.id.affirm_dialog3_click1, "field 'affirmDialog3Click1'", TextView.class);
    viewAffirmDialog3Click1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_dialog3_click2, "field 'affirmDialog3Click2' and method 'onViewClicked'");
    target.affirmDialog3Click2 = Utils.castView(view, R.id.affirm_dialog3_click2, "field 'affirmDialog3Click2'", TextView.class);
    viewAffirmDialog3Click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.affirmDialog3 = Utils.findRequiredViewAsType(source, R.id.affirm_dialog3, "field 'affirmDialog3'", LinearLayout.class);
    // affirmDialogShow is the only RelativeLayout in this binding. The element at this id must be
    // a RelativeLayout or a subclass, or the typed lookup throws.
    target.affirmDialogShow = Utils.findRequiredViewAsType(source, R.id.affirm_dialog_show, "field 'affirmDialogShow'", RelativeLayout.class);
    target.affirmAdressShow = Utils.findRequiredViewAsType(source, R.id.affirm_adress_show, "field 'affirmAdressShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is touched, so a
    // repeated call fails the null check below.
    AffirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 33 fields set by the constructor are nulled, whether or not they had a listener.
    target.affirmName = null;
    target.affirmTel = null;
    target.affirmAdress = null;
    target.affirmProductImg = null;
    target.affirmProductName = null;
    target.affirmProductMoney = null;
    target.affirmProductZText = null;
    target.affirmProductZ = null;
    target.affirmProductQianText = null;
    target.affirmProductQian = null;
    target.affirmProductSmb = null;
    target.affirmProductYf = null;
    target.affirmProductNumber = null;
    target.affirmProductJianClick = null;
    target.affirmProductJianImg = null;
    target.affirmProductJia = null;
    target.affirmProductJiaClick = null;
    target.affirmProductJiaImg = null;
    target.affirmProductRMoney = null;
    target.affirmProductOkClick = null;
    target.affirmHaveAdressShow = null;
    target.affirmNoAdressShow = null;
    target.affirmDialog1Click1 = null;
    target.affirmDialog1Click2 = null;
    target.affirmDialog1 = null;
    target.affirmDialog2Click1 = null;
    target.affirmDialog2Click2 = null;
    target.affirmDialog2 = null;
    target.affirmDialog3Click1 = null;
    target.affirmDialog3Click2 = null;
    target.affirmDialog3 = null;
    target.affirmDialogShow = null;
    target.affirmAdressShow = null;

    // Listeners come off each of the 11 kept views before the reference is dropped. Otherwise a
    // view that outlives the activity would still hold it through the listener's captured target.
    viewAffirmProductJianClick.setOnClickListener(null);
    viewAffirmProductJianClick = null;
    viewAffirmProductJiaClick.setOnClickListener(null);
    viewAffirmProductJiaClick = null;
    viewAffirmProductOkClick.setOnClickListener(null);
    viewAffirmProductOkClick = null;
    viewAffirmHaveAdressShow.setOnClickListener(null);
    viewAffirmHaveAdressShow = null;
    viewAffirmNoAdressShow.setOnClickListener(null);
    viewAffirmNoAdressShow = null;
    viewAffirmDialog1Click1.setOnClickListener(null);
    viewAffirmDialog1Click1 = null;
    viewAffirmDialog1Click2.setOnClickListener(null);
    viewAffirmDialog1Click2 = null;
    viewAffirmDialog2Click1.setOnClickListener(null);
    viewAffirmDialog2Click1 = null;
    viewAffirmDialog2Click2.setOnClickListener(null);
    viewAffirmDialog2Click2 = null;
    viewAffirmDialog3Click1.setOnClickListener(null);
    viewAffirmDialog3Click1 = null;
    viewAffirmDialog3Click2.setOnClickListener(null);
    viewAffirmDialog3Click2 = null;

    // The base binding is released last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
