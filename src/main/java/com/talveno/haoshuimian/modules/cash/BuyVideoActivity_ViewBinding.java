/*
 * Connects BuyVideoActivity to its layout. Each annotated view field is filled from the given root
 * view, and the buy button's click is routed to onViewClicked. unbind reverses all of this so that
 * no references to the activity remain.
 */
package com.talveno.haoshuimian.modules.cash;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class BuyVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyVideoActivity target;

  private View buyMusicBuyClickView;

  @UiThread
  public BuyVideoActivity_ViewBinding(BuyVideoActivity target) {
    // With no explicit root, the window's decor view is searched, so all bound ids must exist in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVideoActivity_ViewBinding(final BuyVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type throws at bind time, and the quoted text names the
    // field in the error.
    target.buyMusicTitle = Utils.findRequiredViewAsType(source, R.id.buy_music_title, "field 'buyMusicTitle'", TextView.class);
    target.buyMusicUp = Utils.findRequiredViewAsType(source, R.id.buy_music_up, "field 'buyMusicUp'", RecyclerView.class);
    target.buyMusicDown = Utils.findRequiredViewAsType(source, R.id.buy_music_down, "field 'buyMusicDown'", RecyclerView.class);
    target.buyMusicPrice = Utils.findRequiredViewAsType(source, R.id.buy_music_price, "field 'buyMusicPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buy_music_buy_click, "field 'buyMusicBuyClick' and method 'onViewClicked'");
    target.buyMusicBuyClick = Utils.castView(view, R.id.buy_music_buy_click, "field 'buyMusicBuyClick'", TextView.class);
    // The click view is kept in a field so unbind can detach its listener later.
    buyMusicBuyClickView = view;
    // A debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // PaymentActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.buyMusicTitle1 = Utils.findRequiredViewAsType(source, R.id.buy_music_title1, "field 'buyMusicTitle1'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVideoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyMusicTitle = null;
    target.buyMusicUp = null;
    target.buyMusicDown = null;
    target.buyMusicPrice = null;
    target.buyMusicBuyClick = null;
    target.buyMusicTitle1 = null;

    // The listener is removed so the view no longer calls back into the activity.
    buyMusicBuyClickView.setOnClickListener(null);
    buyMusicBuyClickView = null;

    super.unbind();
  }
}
