/*
 * Connects a ChatNewFragment to the views of its inflated layout and routes clicks on six of those
 * views to the fragment's one onViewClicked handler. The constructor calls the base binding first,
 * then looks up every view by id and casts it into a field on the target. For each clickable view
 * it attaches a listener and keeps the view in a private field, so that unbind can later detach
 * the listener. unbind undoes all of this, and a second call to it throws.
 */
package com.talveno.haoshuimian.packagelv.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.conversation.extension.RongExtension;

public class ChatNewFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null value means the bindings
   * are already gone.
   */
  private ChatNewFragment target;

  /**
   * Kept only so unbind can remove the click listener. This field and the five that follow exist
   * only for the same reason.
   */
  private View imgbackView;

  private View imgRightView;

  private View layoutTipsView;

  private View mainFrNoDataClickBaseView;

  private View tvConnectCustomView;

  private View llBuyView;

  public ChatNewFragment_ViewBinding(final ChatNewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view, because both the field cast and the listener need the same
    // looked-up view.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerviewChat = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerviewChat'", RecyclerView.class);
    target.rongextension = Utils.findRequiredViewAsType(source, R.id.rongextension, "field 'rongextension'", RongExtension.class);
    // The description string appears in the error that ButterKnife raises when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    imgbackView = view;
    // Every clickable view forwards to the same onViewClicked, so the handler must tell the views
    // apart by the id of the view it receives. The debouncing listener filters out rapid repeat
    // clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layoutTips' and method 'onViewClicked'");
    target.layoutTips = Utils.castView(view, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
    layoutTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTips = Utils.findRequiredViewAsType(source, R.id.chat_tips, "field 'chatTips'", TextView.class);
    // These four fields are filled here, while their listeners and further handling belong to the
    // fragment or its base.
    target.loadingNodataShowBase = Utils.findRequiredViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
    target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
    target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase' and method 'onViewClicked'");
    target.mainFrNoDataClickBase = Utils.castView(view, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
    mainFrNoDataClickBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataShowBase = Utils.findRequiredViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
    target.layoutrongyun = Utils.findRequiredViewAsType(source, R.id.layoutrongyun, "field 'layoutrongyun'", RelativeLayout.class);
    target.llStopBoard = Utils.findRequiredViewAsType(source, R.id.ll_stop_board, "field 'llStopBoard'", LinearLayout.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'tvBuyTips'", TextView.class);
    target.tvTwPrice = Utils.findRequiredViewAsType(source, R.id.tv_tw_price, "field 'tvTwPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_custom, "field 'tvConnectCustom' and method 'onViewClicked'");
    target.tvConnectCustom = Utils.castView(view, R.id.tv_connect_custom, "field 'tvConnectCustom'", TextView.class);
    tvConnectCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // ll_buy is bound only for its click, with no field on the target, so the fragment reaches it
    // only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before doing anything else, so a second unbind hits the null check
    // and fails fast instead of nulling fields twice.
    ChatNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    // Any fragment code that runs after unbind and touches them will see null.
    target.titleName = null;
    target.recyclerviewChat = null;
    target.rongextension = null;
    target.imgback = null;
    target.refresh = null;
    target.imgRight = null;
    target.layoutTips = null;
    target.chatTips = null;
    target.loadingNodataShowBase = null;
    target.loadingImgShowBase = null;
    target.loadingTextShowBase = null;
    target.mainFrNoDataClickBase = null;
    target.noDataShowBase = null;
    target.layoutrongyun = null;
    target.llStopBoard = null;
    target.tvBuyTips = null;
    target.tvTwPrice = null;
    target.tvConnectCustom = null;
    target.loading = null;

    // Each listener captures the target fragment, so it is removed before the view reference is
    // dropped.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    layoutTipsView.setOnClickListener(null);
    layoutTipsView = null;
    mainFrNoDataClickBaseView.setOnClickListener(null);
    mainFrNoDataClickBaseView = null;
    tvConnectCustomView.setOnClickListener(null);
    tvConnectCustomView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;

    // The base class clears its own bindings last, after the subclass has released everything it
    // added.
    super.unbind();
  }
}
