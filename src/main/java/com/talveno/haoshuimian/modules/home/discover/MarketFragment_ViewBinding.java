/*
 * Binds MarketFragment's views and click handlers with ButterKnife. The constructor looks up each
 * id in the inflated source view, casts it and stores it in the fragment's field. For clickable
 * ids it attaches a debouncing listener that forwards to onViewClicked. The click views are also
 * kept in this object so unbind can detach their listeners. unbind then nulls every fragment
 * field, which the fragment's null checks rely on to skip late callbacks.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.gridview.MyGridView;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;

public class MarketFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private MarketFragment target;

  /**
   * Each click target is held here only so unbind can remove its listener, since the fragment has
   * no field for most of them.
   */
  private View mainFrNoDataClickView;

  private View marketSmbClickView;

  private View marketHwyxClickView;

  private View marketTsfwClickView;

  private View marketSmbMoreClickView;

  private View marketHwxyMoreClickView;

  private View marketTsfwMoreClickView;

  /**
   * super binds the base fragment's views first. A missing id makes findRequiredView fail, with
   * the description string naming the field or method in the error.
   */
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.marketFrBanner = Utils.findRequiredViewAsType(source, R.id.market_fr_banner, "field 'marketFrBanner'", Banner.class);
    target.marketFrScroll = Utils.findRequiredViewAsType(source, R.id.market_fr_scroll, "field 'marketFrScroll'", MyScrollview.class);
    target.marketFrTrefresh = Utils.findRequiredViewAsType(source, R.id.market_fr_trefresh, "field 'marketFrTrefresh'", TwinklingRefreshLayout.class);
    target.discoverHaveShow = Utils.findRequiredViewAsType(source, R.id.discover_have_show, "field 'discoverHaveShow'", LinearLayout.class);
    target.loadingNodataShowBase = Utils.findRequiredViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
    target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
    target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
    // This id is both a field and a click target, so it is found as a plain View, cast for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase' and method 'onViewClicked'");
    target.mainFrNoDataClickBase = Utils.castView(view, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
    mainFrNoDataClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on retry
    // doesn't post the refresh event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataShowBase = Utils.findRequiredViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
    target.marketSmbGrid = Utils.findRequiredViewAsType(source, R.id.market_smb_grid, "field 'marketSmbGrid'", MyGridView.class);
    target.marketSmbShow = Utils.findRequiredViewAsType(source, R.id.market_smb_show, "field 'marketSmbShow'", LinearLayout.class);
    target.marketHwyxGrid = Utils.findRequiredViewAsType(source, R.id.market_hwyx_grid, "field 'marketHwyxGrid'", MyGridView.class);
    target.marketHwyxShow = Utils.findRequiredViewAsType(source, R.id.market_hwyx_show, "field 'marketHwyxShow'", LinearLayout.class);
    target.marketTsfwGrid = Utils.findRequiredViewAsType(source, R.id.market_tsfw_grid, "field 'marketTsfwGrid'", MyGridView.class);
    target.marketTsfwShow = Utils.findRequiredViewAsType(source, R.id.market_tsfw_show, "field 'marketTsfwShow'", LinearLayout.class);
    // The remaining click targets have no field in the fragment, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.market_smb_click, "method 'onViewClicked'");
    marketSmbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_hwyx_click, "method 'onViewClicked'");
    marketHwyxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_tsfw_click, "method 'onViewClicked'");
    marketTsfwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_smb_more_click, "method 'onViewClicked'");
    marketSmbMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_hwxy_more_click, "method 'onViewClicked'");
    marketHwxyMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_tsfw_more_click, "method 'onViewClicked'");
    marketTsfwMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's delayed handler and presenter callbacks skip
    // their work after the view is gone.
    target.marketFrBanner = null;
    target.marketFrScroll = null;
    target.marketFrTrefresh = null;
    target.discoverHaveShow = null;
    target.loadingNodataShowBase = null;
    target.loadingImgShowBase = null;
    target.loadingTextShowBase = null;
    target.mainFrNoDataClickBase = null;
    target.noDataShowBase = null;
    target.marketSmbGrid = null;
    target.marketSmbShow = null;
    target.marketHwyxGrid = null;
    target.marketHwyxShow = null;
    target.marketTsfwGrid = null;
    target.marketTsfwShow = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer hold it.
    mainFrNoDataClickView.setOnClickListener(null);
    mainFrNoDataClickView = null;
    marketSmbClickView.setOnClickListener(null);
    marketSmbClickView = null;
    marketHwyxClickView.setOnClickListener(null);
    marketHwyxClickView = null;
    marketTsfwClickView.setOnClickListener(null);
    marketTsfwClickView = null;
    marketSmbMoreClickView.setOnClickListener(null);
    marketSmbMoreClickView = null;
    marketHwxyMoreClickView.setOnClickListener(null);
    marketHwxyMoreClickView = null;
    marketTsfwMoreClickView.setOnClickListener(null);
    marketTsfwMoreClickView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
