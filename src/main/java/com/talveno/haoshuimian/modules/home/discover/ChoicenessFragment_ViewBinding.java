/*
 * Connects a ChoicenessFragment's layout to that fragment's view fields and sends clicks on six of
 * those views to its onViewClicked method. unbind later undoes all of this. The constructor finds
 * each view by resource ID inside the source view and stores it in the matching fragment field.
 * The six clickable views are also kept in private fields here, because unbind must still reach
 * them after it has cleared the fragment's fields. unbind may run only once after construction: it
 * clears the fragment fields, removes the listeners, and then lets the base binding release its
 * own state.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.PileLayout;
import com.talveno.haoshuimian.view.recyclerview.banner.BannerRecyclerView;
import com.talveno.haoshuimian.view.viewpager.LoopWrapViewPager;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChoicenessFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment that receives the views. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private ChoicenessFragment target;

  /**
   * These six fields keep the clickable views so their listeners can still be removed after unbind
   * has nulled the matching fields on the fragment.
   */
  private View tvSleepSayMoreView;
  private View sleepSayView;
  private View tvPkRuleView;
  private View tvJoinHistoryView;
  private View tvDoctorMoreView;
  private View tvMarketMoreView;

  /**
   * The base binding is built first, then the fragment fields are filled in layout order. This
   * must finish before the fragment reads any of the bound fields.
   */
  public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each typed lookup throws an exception naming the field if the ID is missing from the source
    // view or the view found is not of the given class. A layout change that breaks a binding
    // therefore fails here rather than later.
    target.bannerRecyclerview = Utils.findRequiredViewAsType(source, R.id.banner_recyclerview, "field 'bannerRecyclerview'", BannerRecyclerView.class);
    target.frBanner = Utils.findRequiredViewAsType(source, R.id.fr_banner, "field 'frBanner'", FrameLayout.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    // This variable is reused for each clickable view. The view is found once as a plain View,
    // cast into the typed fragment field, saved for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sleep_say_more, "field 'tvSleepSayMore' and method 'onViewClicked'");
    target.tvSleepSayMore = Utils.castView(view, R.id.tv_sleep_say_more, "field 'tvSleepSayMore'", TextView.class);
    tvSleepSayMoreView = view;
    // DebouncingOnClickListener ignores a click that comes before its previous click has been
    // fully handled, so a quick double tap reaches onViewClicked once. All six listeners pass the
    // clicked view, so onViewClicked has to tell them apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSleepSayTitle = Utils.findRequiredViewAsType(source, R.id.tv_sleep_say_title, "field 'tvSleepSayTitle'", TextView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
    target.tvSleepSayAnswer = Utils.findRequiredViewAsType(source, R.id.tv_sleep_say_answer, "field 'tvSleepSayAnswer'", TextView.class);
    // line is found with the untyped lookup, so any View subclass in the layout is accepted for
    // it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    // The whole sleepSay container is clickable, as is tvSleepSayMore. Both go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.sleep_say, "field 'sleepSay' and method 'onViewClicked'");
    target.sleepSay = Utils.castView(view, R.id.sleep_say, "field 'sleepSay'", ConstraintLayout.class);
    sleepSayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pk_rule, "field 'tvPkRule' and method 'onViewClicked'");
    target.tvPkRule = Utils.castView(view, R.id.tv_pk_rule, "field 'tvPkRule'", TextView.class);
    tvPkRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgPkTitle = Utils.findRequiredViewAsType(source, R.id.img_pk_title, "field 'imgPkTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_history, "field 'tvJoinHistory' and method 'onViewClicked'");
    target.tvJoinHistory = Utils.castView(view, R.id.tv_join_history, "field 'tvJoinHistory'", TextView.class);
    tvJoinHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpagerSleepSay = Utils.findRequiredViewAsType(source, R.id.viewpager_sleep_say, "field 'viewpagerSleepSay'", LoopWrapViewPager.class);
    target.sleepSayIndicator = Utils.findRequiredViewAsType(source, R.id.sleep_say_indicator, "field 'sleepSayIndicator'", MagicIndicator.class);
    target.consPk = Utils.findRequiredViewAsType(source, R.id.cons_pk, "field 'consPk'", ConstraintLayout.class);
    target.textviewDoctor = Utils.findRequiredViewAsType(source, R.id.textview_doctor, "field 'textviewDoctor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_more, "field 'tvDoctorMore' and method 'onViewClicked'");
    target.tvDoctorMore = Utils.castView(view, R.id.tv_doctor_more, "field 'tvDoctorMore'", TextView.class);
    tvDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcyDoctor = Utils.findRequiredViewAsType(source, R.id.rcy_doctor, "field 'rcyDoctor'", RecyclerView.class);
    target.textviewMarket = Utils.findRequiredViewAsType(source, R.id.textview_market, "field 'textviewMarket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_market_more, "field 'tvMarketMore' and method 'onViewClicked'");
    target.tvMarketMore = Utils.castView(view, R.id.tv_market_more, "field 'tvMarketMore'", TextView.class);
    tvMarketMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcyMarket = Utils.findRequiredViewAsType(source, R.id.rcy_market, "field 'rcyMarket'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.choiceTrefresh = Utils.findRequiredViewAsType(source, R.id.choice_trefresh, "field 'choiceTrefresh'", TwinklingRefreshLayout.class);
    target.llSleepSayTitle = Utils.findRequiredViewAsType(source, R.id.ll_sleep_say_title, "field 'llSleepSayTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before any clearing, so a repeated call
    // throws instead of clearing a second time.
    ChoicenessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the view hierarchy while the
    // fragment object itself may stay alive.
    target.bannerRecyclerview = null;
    target.frBanner = null;
    target.textview1 = null;
    target.tvSleepSayMore = null;
    target.tvSleepSayTitle = null;
    target.imageview2 = null;
    target.tvSleepSayAnswer = null;
    target.line = null;
    target.pileLayout = null;
    target.tvJoinNum = null;
    target.sleepSay = null;
    target.tvPkRule = null;
    target.imgPkTitle = null;
    target.tvJoinHistory = null;
    target.viewpagerSleepSay = null;
    target.sleepSayIndicator = null;
    target.consPk = null;
    target.textviewDoctor = null;
    target.tvDoctorMore = null;
    target.rcyDoctor = null;
    target.textviewMarket = null;
    target.tvMarketMore = null;
    target.rcyMarket = null;
    target.scroll = null;
    target.choiceTrefresh = null;
    target.llSleepSayTitle = null;

    // Listeners are removed through the saved views because the fragment fields were already
    // nulled above. This also drops the anonymous listeners, which hold a reference to the
    // fragment.
    tvSleepSayMoreView.setOnClickListener(null);
    tvSleepSayMoreView = null;
    sleepSayView.setOnClickListener(null);
    sleepSayView = null;
    tvPkRuleView.setOnClickListener(null);
    tvPkRuleView = null;
    tvJoinHistoryView.setOnClickListener(null);
    tvJoinHistoryView = null;
    tvDoctorMoreView.setOnClickListener(null);
    tvDoctorMoreView = null;
    tvMarketMoreView.setOnClickListener(null);
    tvMarketMoreView = null;

    // The base cleanup runs last, after this class has released everything it set.
    super.unbind();
  }
}
