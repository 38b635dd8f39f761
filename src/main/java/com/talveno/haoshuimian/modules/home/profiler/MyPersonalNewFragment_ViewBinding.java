/*
 * Connects MyPersonalNewFragment to its layout. The constructor looks up each view by resource id
 * in the given source view and stores it in a field of the fragment. For 26 of those views it also
 * installs a debouncing click listener that forwards to the fragment's single onViewClicked(View),
 * and keeps the view in a private field of this binding so unbind() can detach the listener later;
 * three of these clickable views have no fragment field. unbind() must run once, after the
 * constructor: it nulls the fragment's 32 view fields, removes the 26 listeners, then lets
 * BaseFragment_ViewBinding clear its own part, and a second call throws.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.packagelv.view.MyScrollView;
import com.talveno.haoshuimian.view.imageview.MyImageView;

/**
 * Binds the MyPersonalNewFragment views and click handlers, and clears them again in unbind().
 */
public class MyPersonalNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind() reads it to clear fields and then sets it to null, and that
   * null is also the marker that unbinding has already happened.
   */
  private MyPersonalNewFragment target;

  /**
   * Each private View field below holds one view that received a click listener in the
   * constructor, so unbind() can call setOnClickListener(null) on exactly those views. Views bound
   * without a listener, such as tvMyUserName, textWallet and scrollview, have no such field.
   */
  private View viewImgSetting;

  private View viewImgMyUserHeadpic;

  private View viewTvAccountAuthenticated;

  private View viewTvAccountNotAuthenticated;

  private View viewLayoutWallet;

  private View viewLayoutCoupon;

  private View viewLayoutMyassessment;

  private View viewLayoutVip;

  private View viewLayoutAward;

  private View viewLayoutShare;

  private View viewLayoutQuickinterrogation;

  private View viewLayoutOfflineinformation;

  private View viewLayoutTelephoneinformation;

  private View viewLayoutConsultation;

  private View viewLayoutMydoctor;

  private View viewLayoutMyhealthy;

  private View viewLayoutDispensing;

  private View viewLayoutMallorders;

  private View viewLayoutReceivingaddress;

  private View viewLayoutBuyvip;

  private View viewLayoutMytopic;

  private View viewLayoutSleepReport;

  private View viewLayoutSleepMoney;

  /**
   * Like viewLlMentalHealth and viewLayoutAccountVerification, this view is never assigned to the
   * fragment, so this field is the only reference through which its listener can later be removed.
   */
  private View viewUserInfoLayout;

  private View viewLlMentalHealth;

  private View viewLayoutAccountVerification;

  /**
   * Takes the root view explicitly, whereas the two activity bindings also offer a constructor
   * that defaults to the window's decor view. source must already contain every id looked up
   * below.
   */
  public MyPersonalNewFragment_ViewBinding(final MyPersonalNewFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every lookup. Each clickable view is found once and then goes both
    // into the fragment field and into the binding's own field, so the same id is never searched
    // twice.
    View view;
    // Utils.findRequiredView throws IllegalStateException when the id is absent from source, and
    // this description string appears in the message. Binding proceeds in order, so a missing id
    // leaves the views above it already bound and their listeners attached.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch, naming the field.
    // The same view object is then stored in both the fragment field and viewImgSetting.
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    viewImgSetting = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run on the main thread, so two quick taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view
        // p0, so telling the 26 sources apart is left to that method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_user_headpic, "field 'imgMyUserHeadpic' and method 'onViewClicked'");
    target.imgMyUserHeadpic = Utils.castView(view, R.id.img_my_user_headpic, "field 'imgMyUserHeadpic'", MyImageView.class);
    viewImgMyUserHeadpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // step. They get no listener, so unbind() only has to null the fragment field.
    target.tvMyUserName = Utils.findRequiredViewAsType(source, R.id.tv_my_user_name, "field 'tvMyUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_authenticated, "field 'tvAccountAuthenticated' and method 'onViewClicked'");
    target.tvAccountAuthenticated = Utils.castView(view, R.id.tv_account_authenticated, "field 'tvAccountAuthenticated'", TextView.class);
    viewTvAccountAuthenticated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_not_authenticated, "field 'tvAccountNotAuthenticated' and method 'onViewClicked'");
    target.tvAccountNotAuthenticated = Utils.castView(view, R.id.tv_account_not_authenticated, "field 'tvAccountNotAuthenticated'", TextView.class);
    viewTvAccountNotAuthenticated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyLoginNotice = Utils.findRequiredViewAsType(source, R.id.tv_my_login_notice, "field 'tvMyLoginNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onViewClicked'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    viewLayoutWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textWallet = Utils.findRequiredViewAsType(source, R.id.text_wallet, "field 'textWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textCoupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'textCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myassessment, "field 'layoutMyassessment' and method 'onViewClicked'");
    target.layoutMyassessment = Utils.castView(view, R.id.layout_myassessment, "field 'layoutMyassessment'", LinearLayout.class);
    viewLayoutMyassessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onViewClicked'");
    // layoutVip is the only view here cast to RelativeLayout. Changing that element in the layout
    // to another type makes castView throw at bind time.
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", RelativeLayout.class);
    viewLayoutVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_award, "field 'layoutAward' and method 'onViewClicked'");
    target.layoutAward = Utils.castView(view, R.id.layout_award, "field 'layoutAward'", LinearLayout.class);
    viewLayoutAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    viewLayoutShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quickinterrogation, "field 'layoutQuickinterrogation' and method 'onViewClicked'");
    target.layoutQuickinterrogation = Utils.castView(view, R.id.layout_quickinterrogation, "field 'layoutQuickinterrogation'", LinearLayout.class);
    viewLayoutQuickinterrogation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_offlineinformation, "field 'layoutOfflineinformation' and method 'onViewClicked'");
    target.layoutOfflineinformation = Utils.castView(view, R.id.layout_offlineinformation, "field 'layoutOfflineinformation'", LinearLayout.class);
    viewLayoutOfflineinformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_telephoneinformation, "field 'layoutTelephoneinformation' and method 'onViewClicked'");
    target.layoutTelephoneinformation = Utils.castView(view, R.id.layout_telephoneinformation, "field 'layoutTelephoneinformation'", LinearLayout.class);
    viewLayoutTelephoneinformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_consultation, "field 'layoutConsultation' and method 'onViewClicked'");
    target.layoutConsultation = Utils.castView(view, R.id.layout_consultation, "field 'layoutConsultation'", LinearLayout.class);
    viewLayoutConsultation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mydoctor, "field 'layoutMydoctor' and method 'onViewClicked'");
    target.layoutMydoctor = Utils.castView(view, R.id.layout_mydoctor, "field 'layoutMydoctor'", LinearLayout.class);
    viewLayoutMydoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_myhealthy, "field 'layoutMyhealthy' and method 'onViewClicked'");
    target.layoutMyhealthy = Utils.castView(view, R.id.layout_myhealthy, "field 'layoutMyhealthy'", LinearLayout.class);
    viewLayoutMyhealthy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dispensing, "field 'layoutDispensing' and method 'onViewClicked'");
    target.layoutDispensing = Utils.castView(view, R.id.layout_dispensing, "field 'layoutDispensing'", LinearLayout.class);
    viewLayoutDispensing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mallorders, "field 'layoutMallorders' and method 'onViewClicked'");
    target.layoutMallorders = Utils.castView(view, R.id.layout_mallorders, "field 'layoutMallorders'", LinearLayout.class);
    viewLayoutMallorders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_receivingaddress, "field 'layoutReceivingaddress' and method 'onViewClicked'");
    target.layoutReceivingaddress = Utils.castView(view, R.id.layout_receivingaddress, "field 'layoutReceivingaddress'", LinearLayout.class);
    viewLayoutReceivingaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buyvip, "field 'layoutBuyvip' and method 'onViewClicked'");
    target.layoutBuyvip = Utils.castView(view, R.id.layout_buyvip, "field 'layoutBuyvip'", LinearLayout.class);
    viewLayoutBuyvip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textbuyvip = Utils.findRequiredViewAsType(source, R.id.textbuyvip, "field 'textbuyvip'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textSmb = Utils.findRequiredViewAsType(source, R.id.text_smb, "field 'textSmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mytopic, "field 'layoutMytopic' and method 'onViewClicked'");
    target.layoutMytopic = Utils.castView(view, R.id.layout_mytopic, "field 'layoutMytopic'", LinearLayout.class);
    viewLayoutMytopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutUserinfo (id layout_userinfo) is bound without a listener. The separate id
    // user_info_layout below gets a listener but no field. The two ids are distinct and must both
    // exist in the layout.
    target.layoutUserinfo = Utils.findRequiredViewAsType(source, R.id.layout_userinfo, "field 'layoutUserinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_sleep_report, "field 'layoutSleepReport' and method 'onViewClicked'");
    target.layoutSleepReport = Utils.castView(view, R.id.layout_sleep_report, "field 'layoutSleepReport'", LinearLayout.class);
    viewLayoutSleepReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sleep_money, "field 'layoutSleepMoney' and method 'onViewClicked'");
    target.layoutSleepMoney = Utils.castView(view, R.id.layout_sleep_money, "field 'layoutSleepMoney'", LinearLayout.class);
    viewLayoutSleepMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is typed as MyScrollView, so the layout must declare that class or a
    // subclass at this id, or the typed lookup throws.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    // The description names only the method, because this view has no fragment field. It is stored
    // solely in viewUserInfoLayout so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onViewClicked'");
    viewUserInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mental_health, "method 'onViewClicked'");
    viewLlMentalHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the 26 listener bindings. Adding a new clickable view means adding a field, a block
    // like this one, and a matching setOnClickListener(null) and null assignment in unbind().
    view = Utils.findRequiredView(source, R.id.layout_account_verification, "method 'onViewClicked'");
    viewLayoutAccountVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing this.target, so the rest of unbind() still works on
    // the fragment while any later call sees null.
    MyPersonalNewFragment target = this.target;
    // Calling unbind() twice is an error, not a no-op. The exception fires before anything is
    // touched, so the work of the first unbind is left intact.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 view fields the constructor set on the fragment are nulled, including the
    // display-only ones, so the fragment holds no views afterwards. Fragment code that runs after
    // unbind must expect these fields to be null.
    target.imgSetting = null;
    target.imgMyUserHeadpic = null;
    target.tvMyUserName = null;
    target.tvAccountAuthenticated = null;
    target.tvAccountNotAuthenticated = null;
    target.tvMyLoginNotice = null;
    target.layoutWallet = null;
    target.textWallet = null;
    target.layoutCoupon = null;
    target.textCoupon = null;
    target.layoutMyassessment = null;
    target.layoutVip = null;
    target.layoutAward = null;
    target.layoutShare = null;
    target.layoutQuickinterrogation = null;
    target.layoutOfflineinformation = null;
    target.layoutTelephoneinformation = null;
    target.layoutConsultation = null;
    target.layoutMydoctor = null;
    target.layoutMyhealthy = null;
    target.layoutDispensing = null;
    target.layoutMallorders = null;
    target.layoutReceivingaddress = null;
    target.layoutBuyvip = null;
    target.textbuyvip = null;
    target.textTitle = null;
    target.textSmb = null;
    target.layoutMytopic = null;
    target.layoutUserinfo = null;
    target.layoutSleepReport = null;
    target.layoutSleepMoney = null;
    target.scrollview = null;

    // Each of the 26 kept views has its listener removed before the reference is dropped. A view
    // can outlive this binding, and a leftover listener would still hold the fragment through its
    // captured target and keep calling onViewClicked.
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgMyUserHeadpic.setOnClickListener(null);
    viewImgMyUserHeadpic = null;
    viewTvAccountAuthenticated.setOnClickListener(null);
    viewTvAccountAuthenticated = null;
    viewTvAccountNotAuthenticated.setOnClickListener(null);
    viewTvAccountNotAuthenticated = null;
    viewLayoutWallet.setOnClickListener(null);
    viewLayoutWallet = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
    viewLayoutMyassessment.setOnClickListener(null);
    viewLayoutMyassessment = null;
    viewLayoutVip.setOnClickListener(null);
    viewLayoutVip = null;
    viewLayoutAward.setOnClickListener(null);
    viewLayoutAward = null;
    viewLayoutShare.setOnClickListener(null);
    viewLayoutShare = null;
    viewLayoutQuickinterrogation.setOnClickListener(null);
    viewLayoutQuickinterrogation = null;
    viewLayoutOfflineinformation.setOnClickListener(null);
    viewLayoutOfflineinformation = null;
    viewLayoutTelephoneinformation.setOnClickListener(null);
    viewLayoutTelephoneinformation = null;
    viewLayoutConsultation.setOnClickListener(null);
    viewLayoutConsultation = null;
    viewLayoutMydoctor.setOnClickListener(null);
    viewLayoutMydoctor = null;
    viewLayoutMyhealthy.setOnClickListener(null);
    viewLayoutMyhealthy = null;
    viewLayoutDispensing.setOnClickListener(null);
    viewLayoutDispensing = null;
    viewLayoutMallorders.setOnClickListener(null);
    viewLayoutMallorders = null;
    viewLayoutReceivingaddress.setOnClickListener(null);
    viewLayoutReceivingaddress = null;
    viewLayoutBuyvip.setOnClickListener(null);
    viewLayoutBuyvip = null;
    viewLayoutMytopic.setOnClickListener(null);
    viewLayoutMytopic = null;
    viewLayoutSleepReport.setOnClickListener(null);
    viewLayoutSleepReport = null;
    viewLayoutSleepMoney.setOnClickListener(null);
    viewLayoutSleepMoney = null;
    // The three views with no fragment field are reachable only through these binding fields, so
    // dropping these lines would leave their listeners, and through them the fragment, attached.
    viewUserInfoLayout.setOnClickListener(null);
    viewUserInfoLayout = null;
    viewLlMentalHealth.setOnClickListener(null);
    viewLlMentalHealth = null;
    viewLayoutAccountVerification.setOnClickListener(null);
    viewLayoutAccountVerification = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners. This mirrors the constructor, where super ran first.
    super.unbind();
  }
}
