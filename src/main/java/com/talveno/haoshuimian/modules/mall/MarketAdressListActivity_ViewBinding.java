/*
 * Binds the address list screen's RecyclerView and add button from the inflated layout and routes
 * add-button clicks to onViewClicked. The one-argument constructor searches the window's decor
 * view. unbind can run only once: it clears target first, so a second call throws. It then nulls
 * the activity's fields and removes the click listener before the base class unbinds its own
 * bindings.
 */
package com.talveno.haoshuimian.modules.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MarketAdressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketAdressListActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f090682;

  public MarketAdressListActivity_ViewBinding(MarketAdressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketAdressListActivity_ViewBinding(final MarketAdressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.adressListRcy = Utils.findRequiredViewAsType(source, R.id.adress_list_rcy, "field 'adressListRcy'", RecyclerView.class);
    View view;
    // The lookup fails with a message naming the field and method if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.market_adress_add_click, "field 'marketAdressAddClick' and method 'onViewClicked'");
    target.marketAdressAddClick = Utils.castView(view, R.id.market_adress_add_click, "field 'marketAdressAddClick'", TextView.class);
    view7f090682 = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MarketAdressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adressListRcy = null;
    target.marketAdressAddClick = null;

    view7f090682.setOnClickListener(null);
    view7f090682 = null;

    super.unbind();
  }
}
