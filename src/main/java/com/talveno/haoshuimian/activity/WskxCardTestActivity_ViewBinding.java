/*
 * Connects the layout to the test activity. It finds the required views, fills the activity's view
 * fields and routes taps on the four reference cards to onClickExciteCard and on the rule and back
 * controls to onClick. unbind reverses this: it clears the fields, detaches each listener and
 * drops the stored views.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.swipecard.SwipeStack;

public class WskxCardTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WskxCardTestActivity target;

  private View viewGameOne;

  private View viewGameTwo;

  private View viewGameThree;

  private View viewGameFour;

  private View viewGameRule;

  private View viewBack;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  public WskxCardTestActivity_ViewBinding(WskxCardTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView* throws if an id is missing from the layout, so a layout change that drops a
   * view fails here rather than later.
   */
  public WskxCardTestActivity_ViewBinding(final WskxCardTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipe_cards = Utils.findRequiredViewAsType(source, R.id.swipe_cards, "field 'swipe_cards'", SwipeStack.class);
    target.excite_cards = Utils.findRequiredView(source, R.id.excite_cards, "field 'excite_cards'");
    target.tv_right = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_wrong = Utils.findRequiredView(source, R.id.tv_wrong, "field 'tv_wrong'");
    view = Utils.findRequiredView(source, R.id.iv_game_one, "method 'onClickExciteCard'");
    viewGameOne = view;
    // Debouncing listeners drop clicks that come too close together, so a double tap does not
    // answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExciteCard(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_two, "method 'onClickExciteCard'");
    viewGameTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExciteCard(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_three, "method 'onClickExciteCard'");
    viewGameThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExciteCard(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_four, "method 'onClickExciteCard'");
    viewGameFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickExciteCard(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game_rule, "method 'onClick'");
    viewGameRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The same four views that got click listeners above are also gathered here into the list, in
    // the order one to four.
    target.exciteCardViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.iv_game_one, "field 'exciteCardViews'"), 
        Utils.findRequiredView(source, R.id.iv_game_two, "field 'exciteCardViews'"), 
        Utils.findRequiredView(source, R.id.iv_game_three, "field 'exciteCardViews'"), 
        Utils.findRequiredView(source, R.id.iv_game_four, "field 'exciteCardViews'"));
  }

  /**
   * The bound views are kept so their listeners can be removed here.
   */
  @Override
  public void unbind() {
    WskxCardTestActivity target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_cards = null;
    target.excite_cards = null;
    target.tv_right = null;
    target.tv_wrong = null;
    target.exciteCardViews = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewGameOne.setOnClickListener(null);
    viewGameOne = null;
    viewGameTwo.setOnClickListener(null);
    viewGameTwo = null;
    viewGameThree.setOnClickListener(null);
    viewGameThree = null;
    viewGameFour.setOnClickListener(null);
    viewGameFour = null;
    viewGameRule.setOnClickListener(null);
    viewGameRule = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
