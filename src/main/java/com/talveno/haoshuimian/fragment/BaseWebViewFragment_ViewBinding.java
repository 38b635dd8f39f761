/*
 * Connects BaseWebViewFragment's six view fields to views in the inflated layout and routes clicks
 * on the retry text to onViewClicked. The constructor resolves each id with the required-view
 * lookups, which throw if a view is missing or has another type. unbind reverses this: it nulls
 * the fields, detaches the click listener and then lets the base binding clean up. It can run only
 * once.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class BaseWebViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseWebViewFragment target;

  /**
   * Held separately so unbind can still remove the listener after the target's field has been
   * nulled.
   */
  private View mainFrNoDataClickBaseView;

  public BaseWebViewFragment_ViewBinding(final BaseWebViewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.sleepReportWebview = Utils.findRequiredViewAsType(source, R.id.sleep_report_webview, "field 'sleepReportWebview'", WebView.class);
    target.loadingNodataShowBase = Utils.findRequiredViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
    target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
    target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
    View view;
    // The view is looked up once as a plain View, so the same reference is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase' and method 'onViewClicked'");
    target.mainFrNoDataClickBase = Utils.castView(view, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
    mainFrNoDataClickBaseView = view;
    // The debouncing listener ignores repeated taps that arrive before the current click has been
    // handled, so one burst causes one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.noDataShowBase = Utils.findRequiredViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebViewFragment target = this.target;
    // A second unbind fails fast here instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepReportWebview = null;
    target.loadingNodataShowBase = null;
    target.loadingImgShowBase = null;
    target.loadingTextShowBase = null;
    target.mainFrNoDataClickBase = null;
    target.noDataShowBase = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous listener.
    mainFrNoDataClickBaseView.setOnClickListener(null);
    mainFrNoDataClickBaseView = null;

    // The base-class bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
