/*
 * Attaches MySleepCoinActivity's view fields to the matching views under a source view and sends
 * clicks on four of them to onViewClicked; unbind undoes both. The constructor fills every field,
 * and unbind clears them, removes the listeners it set and then lets the base binding clear its
 * own fields.
 */
package com.talveno.haoshuimian.modules.home.profiler;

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

public class MySleepCoinActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MySleepCoinActivity target;

  /**
   * Keeps the four clickable views so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View tvSleepCoinExchangeView;
  private View tvSleepCoinEarnView;
  private View layoutSellpView;
  private View layoutExchangeView;

  public MySleepCoinActivity_ViewBinding(MySleepCoinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySleepCoinActivity_ViewBinding(final MySleepCoinActivity target, View source) {
    // The base binding handles BaseActivity's own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.tvSleepCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_sleep_coin_num, "field 'tvSleepCoinNum'", TextView.class);
    // Looked up as a plain View and cast separately because the same view receives both the field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_sleep_coin_exchange, "field 'tvSleepCoinExchange' and method 'onViewClicked'");
    target.tvSleepCoinExchange = Utils.castView(view, R.id.tv_sleep_coin_exchange, "field 'tvSleepCoinExchange'", LinearLayout.class);
    tvSleepCoinExchangeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sleep_coin_earn, "field 'tvSleepCoinEarn' and method 'onViewClicked'");
    target.tvSleepCoinEarn = Utils.castView(view, R.id.tv_sleep_coin_earn, "field 'tvSleepCoinEarn'", LinearLayout.class);
    tvSleepCoinEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthEarn = Utils.findRequiredViewAsType(source, R.id.tv_month_earn, "field 'tvMonthEarn'", TextView.class);
    target.tvMonthSpend = Utils.findRequiredViewAsType(source, R.id.tv_month_spend, "field 'tvMonthSpend'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.textSellp = Utils.findRequiredViewAsType(source, R.id.text_sellp, "field 'textSellp'", TextView.class);
    target.viewSellp = Utils.findRequiredView(source, R.id.view_sellp, "field 'viewSellp'");
    view = Utils.findRequiredView(source, R.id.layout_sellp, "field 'layoutSellp' and method 'onViewClicked'");
    target.layoutSellp = Utils.castView(view, R.id.layout_sellp, "field 'layoutSellp'", RelativeLayout.class);
    layoutSellpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textExchange = Utils.findRequiredViewAsType(source, R.id.text_exchange, "field 'textExchange'", TextView.class);
    target.viewRecharge = Utils.findRequiredView(source, R.id.view_recharge, "field 'viewRecharge'");
    view = Utils.findRequiredView(source, R.id.layout_exchange, "field 'layoutExchange' and method 'onViewClicked'");
    target.layoutExchange = Utils.castView(view, R.id.layout_exchange, "field 'layoutExchange'", RelativeLayout.class);
    layoutExchangeView = view;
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
    MySleepCoinActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSleepCoinNum = null;
    target.tvSleepCoinExchange = null;
    target.tvSleepCoinEarn = null;
    target.tvMonthEarn = null;
    target.tvMonthSpend = null;
    target.recyclerview = null;
    target.textSellp = null;
    target.viewSellp = null;
    target.layoutSellp = null;
    target.textExchange = null;
    target.viewRecharge = null;
    target.layoutExchange = null;
    target.layoutNodata = null;
    target.refreshSmart = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    tvSleepCoinExchangeView.setOnClickListener(null);
    tvSleepCoinExchangeView = null;
    tvSleepCoinEarnView.setOnClickListener(null);
    tvSleepCoinEarnView = null;
    layoutSellpView.setOnClickListener(null);
    layoutSellpView = null;
    layoutExchangeView.setOnClickListener(null);
    layoutExchangeView = null;

    // Called last so the base class clears its bindings after this class's own.
    super.unbind();
  }
}
