/*
 * Connects MarketAdressActivity to its layout. The constructor stores twelve views in activity
 * fields and gives five of them a debouncing click listener that forwards to onViewClicked(View),
 * keeping those five in private fields. unbind() nulls the twelve fields, removes the five
 * listeners, then releases the BaseActivity_ViewBinding part; a second call throws.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

/**
 * Binds the MarketAdressActivity views and click handlers, and clears them again in unbind().
 */
public class MarketAdressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared at the start of unbind(). A null value is what makes a repeated unbind() fail.
   */
  private MarketAdressActivity target;

  private View viewImgback;

  private View viewBtnsubmit;

  private View viewLayoutSelect;

  private View viewMarketAdressAddAddressClick;

  private View viewMarketAdressAddSaveClick;

  /**
   * Binds against the decor view, so the content view must already be set; otherwise the lookup of
   * imgback, the first id, throws.
   */
  public MarketAdressActivity_ViewBinding(MarketAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class throws at that lookup, leaving the earlier fields
   * and listeners in place.
   */
  public MarketAdressActivity_ViewBinding(final MarketAdressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Like every click binding here, the view is found once and kept both in the activity field
    // and in viewImgback for later listener removal.
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    viewImgback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnsubmit, "field 'btnsubmit' and method 'onViewClicked'");
    target.btnsubmit = Utils.castView(view, R.id.btnsubmit, "field 'btnsubmit'", TextView.class);
    viewBtnsubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgselect = Utils.findRequiredViewAsType(source, R.id.imgselect, "field 'imgselect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onViewClicked'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    viewLayoutSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and number inputs are bound as EditText without listeners, so the layout must use
    // EditText or a subclass at these ids.
    target.marketAdressAddName = Utils.findRequiredViewAsType(source, R.id.market_adress_add_name, "field 'marketAdressAddName'", EditText.class);
    target.marketAdressAddNumber = Utils.findRequiredViewAsType(source, R.id.market_adress_add_number, "field 'marketAdressAddNumber'", EditText.class);
    target.marketAdressAddAddressText = Utils.findRequiredViewAsType(source, R.id.market_adress_add_address_text, "field 'marketAdressAddAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.market_adress_add_address_click, "field 'marketAdressAddAddressClick' and method 'onViewClicked'");
    target.marketAdressAddAddressClick = Utils.castView(view, R.id.market_adress_add_address_click, "field 'marketAdressAddAddressClick'", LinearLayout.class);
    viewMarketAdressAddAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.marketAdressAddAddressEdit = Utils.findRequiredViewAsType(source, R.id.market_adress_add_address_edit, "field 'marketAdressAddAddressEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.market_adress_add_save_click, "field 'marketAdressAddSaveClick' and method 'onViewClicked'");
    target.marketAdressAddSaveClick = Utils.castView(view, R.id.market_adress_add_save_click, "field 'marketAdressAddSaveClick'", TextView.class);
    viewMarketAdressAddSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound as UISwitchButton with no listener, so this binding never routes its
    // state changes to onViewClicked.
    target.marketAdressAddSwitch = Utils.findRequiredViewAsType(source, R.id.market_adress_add_switch, "field 'marketAdressAddSwitch'", UISwitchButton.class);
  }

  @Override
  public void unbind() {
    MarketAdressActivity target = this.target;
    // Throws on a repeated call, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.title = null;
    target.btnsubmit = null;
    target.imgselect = null;
    target.layoutSelect = null;
    target.marketAdressAddName = null;
    target.marketAdressAddNumber = null;
    target.marketAdressAddAddressText = null;
    target.marketAdressAddAddressClick = null;
    target.marketAdressAddAddressEdit = null;
    target.marketAdressAddSaveClick = null;
    target.marketAdressAddSwitch = null;

    // The five listener views are detached before their references are dropped, so no view keeps
    // the activity reachable through a listener's captured target.
    viewImgback.setOnClickListener(null);
    viewImgback = null;
    viewBtnsubmit.setOnClickListener(null);
    viewBtnsubmit = null;
    viewLayoutSelect.setOnClickListener(null);
    viewLayoutSelect = null;
    viewMarketAdressAddAddressClick.setOnClickListener(null);
    viewMarketAdressAddAddressClick = null;
    viewMarketAdressAddSaveClick.setOnClickListener(null);
    viewMarketAdressAddSaveClick = null;

    // Base bindings are released after this class's own, the reverse of the constructor order.
    super.unbind();
  }
}
