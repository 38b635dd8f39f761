/*
 * Connects the layout of RongConversationFragment to the fragment. Five views are stored in the
 * fragment's fields, and five more send their clicks to the fragment's onClick. unbind undoes both
 * and may run only once, after which this binding cannot be reused.
 */
package com.talveno.haoshuimian.chatnew.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class RongConversationFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private RongConversationFragment target;

  /**
   * These five fields are kept only so that unbind can remove the listeners again.
   */
  private View viewConnectCustom;
  private View viewMore;
  private View viewBuy;
  private View viewRight;
  private View viewBack;

  public RongConversationFragment_ViewBinding(final RongConversationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the exception
    // message names the field.
    target.llStopBoard = Utils.findRequiredViewAsType(source, R.id.ll_stop_board, "field 'llStopBoard'", LinearLayout.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'tvBuyTips'", TextView.class);
    target.tvTwPrice = Utils.findRequiredViewAsType(source, R.id.tv_tw_price, "field 'tvTwPrice'", TextView.class);
    target.chatTips = Utils.findRequiredViewAsType(source, R.id.chat_tips, "field 'chatTips'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The five clickable views all go to onClick(View), which switches on the id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // All five views share one debouncing listener, which drops taps that arrive while a previous
    // tap is still waiting to be handled.
    viewConnectCustom = Utils.findRequiredView(source, R.id.tv_connect_custom, "method 'onClick'");
    viewConnectCustom.setOnClickListener(click);
    viewMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewMore.setOnClickListener(click);
    viewBuy = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
    viewBuy.setOnClickListener(click);
    viewRight = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    viewRight.setOnClickListener(click);
    viewBack = Utils.findRequiredView(source, R.id.imgback, "method 'onClick'");
    viewBack.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    RongConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from holding on to views after its view is
    // destroyed.
    target.llStopBoard = null;
    target.tvBuyTips = null;
    target.tvTwPrice = null;
    target.chatTips = null;
    target.titleName = null;

    // Removing the listener ends the view's reference to the fragment through the click handler.
    viewConnectCustom.setOnClickListener(null);
    viewConnectCustom = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
