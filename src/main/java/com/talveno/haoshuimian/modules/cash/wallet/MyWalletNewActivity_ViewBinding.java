/*
 * Binds the wallet screen's views into MyWalletNewActivity's fields and sends taps on five
 * clickable views to its onViewClicked(View); unbind undoes both. The constructor looks up each
 * view by id in the source hierarchy and fails at once if a required view is missing or has the
 * wrong type. It also keeps the five clickable views in private fields so unbind can detach their
 * listeners. The one-argument constructor uses the window's decor view as the source. Bind first,
 * then unbind once: a second unbind throws.
 */
package com.talveno.haoshuimian.modules.cash.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind. A null value marks bindings that were already cleared, and unbind checks
   * for it.
   */
  private MyWalletNewActivity target;

  /**
   * This field and the four like it each hold one clickable view. They exist only so unbind can
   * remove the listener set on that view in the constructor.
   */
  private View view7f090cb5;

  private View view7f090bee;

  private View view7f090544;

  private View view7f090553;

  private View view7f090566;

  public MyWalletNewActivity_ViewBinding(MyWalletNewActivity target) {
    // The decor view is the root of the window, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    // The base class binds its own views first, and this constructor then fills the subclass
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view is not a TextView. A layout change therefore fails here, at bind time, rather
    // than later.
    target.tvMyWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_num, "field 'tvMyWalletNum'", TextView.class);
    View view;
    // Clickable views are fetched untyped first and cast separately, so the raw View can be stored
    // for unbinding while the field gets the typed cast.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", LinearLayout.class);
    view7f090cb5 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a double tap calls the handler only once. All five listeners call the same
    // onViewClicked, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earn_money, "field 'tvEarnMoney' and method 'onViewClicked'");
    target.tvEarnMoney = Utils.castView(view, R.id.tv_earn_money, "field 'tvEarnMoney'", LinearLayout.class);
    view7f090bee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthRecharge = Utils.findRequiredViewAsType(source, R.id.tv_month_recharge, "field 'tvMonthRecharge'", TextView.class);
    target.tvMonthSpend = Utils.findRequiredViewAsType(source, R.id.tv_month_spend, "field 'tvMonthSpend'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.textAward = Utils.findRequiredViewAsType(source, R.id.text_award, "field 'textAward'", TextView.class);
    // viewAward is bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewAward = Utils.findRequiredView(source, R.id.view_award, "field 'viewAward'");
    view = Utils.findRequiredView(source, R.id.layout_award, "field 'layoutAward' and method 'onViewClicked'");
    target.layoutAward = Utils.castView(view, R.id.layout_award, "field 'layoutAward'", RelativeLayout.class);
    view7f090544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textExpenditure = Utils.findRequiredViewAsType(source, R.id.text_expenditure, "field 'textExpenditure'", TextView.class);
    target.viewExpenditure = Utils.findRequiredView(source, R.id.view_expenditure, "field 'viewExpenditure'");
    view = Utils.findRequiredView(source, R.id.layout_expenditure, "field 'layoutExpenditure' and method 'onViewClicked'");
    target.layoutExpenditure = Utils.castView(view, R.id.layout_expenditure, "field 'layoutExpenditure'", RelativeLayout.class);
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRecharge = Utils.findRequiredViewAsType(source, R.id.text_recharge, "field 'textRecharge'", TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
    view = Utils.findRequiredView(source, R.id.layout_recharge, "field 'layoutRecharge' and method 'onViewClicked'");
    target.layoutRecharge = Utils.castView(view, R.id.layout_recharge, "field 'layoutRecharge'", RelativeLayout.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNodata = Utils.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", LinearLayout.class);
    target.refreshSmart = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'refreshSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletNewActivity target = this.target;
    // target was set to null by an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.")
;
    this.target = null;

    // Clearing these fields means the activity no longer refers to views from the layout being
    // unbound.
    target.tvMyWalletNum = null;
    target.tvRecharge = null;
    target.tvEarnMoney = null;
    target.tvMonthRecharge = null;
    target.tvMonthSpend = null;
    target.recyclerview = null;
    target.textAward = null;
    target.viewAward = null;
    target.layoutAward = null;
    target.textExpenditure = null;
    target.viewExpenditure = null;
    target.layoutExpenditure = null;
    target.textRecharge = null;
    target.viewRecharge = null;
    target.layoutRecharge = null;
    target.layoutNodata = null;
    target.refreshSmart = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable.
    view7f090cb5.setOnClickListener(null);
    view7f090cb5 = null;
    view7f090bee.setOnClickListener(null);
    view7f090bee = null;
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;

    // The base class unbinds last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
