/*
 * Binds BuyMusicActivity's annotated fields to the views in its layout and makes the buy button
 * call onViewClicked. Each view is looked up by id as a required view of the expected type, and
 * unbind nulls every bound field and detaches the button's listener.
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

public class BuyMusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyMusicActivity target;

  private View buyMusicBuyClickView;

  @UiThread
  public BuyMusicActivity_ViewBinding(BuyMusicActivity target) {
    // Uses the activity window's decor view as the lookup root, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMusicActivity_ViewBinding(final BuyMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.buyMusicTitle = Utils.findRequiredViewAsType(source, R.id.buy_music_title, "field 'buyMusicTitle'", TextView.class);
    target.buyMusicUp = Utils.findRequiredViewAsType(source, R.id.buy_music_up, "field 'buyMusicUp'", RecyclerView.class);
    target.buyMusicDown = Utils.findRequiredViewAsType(source, R.id.buy_music_down, "field 'buyMusicDown'", RecyclerView.class);
    target.buyMusicPrice = Utils.findRequiredViewAsType(source, R.id.buy_music_price, "field 'buyMusicPrice'", TextView.class);
    View view;
    // The button is looked up once and then cast, so one view serves both the field and the click
    // binding. Its reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.buy_music_buy_click, "field 'buyMusicBuyClick' and method 'onViewClicked'");
    target.buyMusicBuyClick = Utils.castView(view, R.id.buy_music_buy_click, "field 'buyMusicBuyClick'", TextView.class);
    buyMusicBuyClickView = view;
    // The debouncing listener drops rapid repeat taps. onViewClicked takes no arguments, so the
    // clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.buyMusicTitle1 = Utils.findRequiredViewAsType(source, R.id.buy_music_title1, "field 'buyMusicTitle1'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyMusicActivity target = this.target;
    // Guards against unbinding twice. this.target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyMusicTitle = null;
    target.buyMusicUp = null;
    target.buyMusicDown = null;
    target.buyMusicPrice = null;
    target.buyMusicBuyClick = null;
    target.buyMusicTitle1 = null;

    // The listener is removed through the kept reference, since the activity's buyMusicBuyClick
    // field is already null at this point.
    buyMusicBuyClickView.setOnClickListener(null);
    buyMusicBuyClickView = null;

    super.unbind();
  }
}
