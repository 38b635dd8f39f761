/*
 * Finds ArticleFragment's views by id in the inflated layout and assigns them to its fields, after
 * the base binding has done its part. It also routes taps on the retry text to onViewCLick. unbind
 * reverses this: it nulls every field, detaches the click listener and then lets the base class
 * clear its own bindings. A second unbind throws IllegalStateException.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ArticleFragment target;

  /**
   * Keeps the retry view so unbind can remove its click listener.
   */
  private View view7f090c74;

  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or has another view type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator'", MagicIndicator.class);
    target.articleVp = Utils.findRequiredViewAsType(source, R.id.article_vp, "field 'articleVp'", ViewPager.class);
    target.surroundLayout = Utils.findRequiredViewAsType(source, R.id.ll_surround_layout, "field 'surroundLayout'", LinearLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.tvNetErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_net_error_msg, "field 'tvNetErrorMsg'", TextView.class);
    target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
    target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
    // The retry view is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_no_data_click_base, "field 'tvNoDataClickBase' and method 'onViewCLick'");
    target.tvNoDataClickBase = Utils.castView(view, R.id.tv_no_data_click_base, "field 'tvNoDataClickBase'", TextView.class);
    view7f090c74 = view;
    // The debouncing listener filters out repeated taps in quick succession before calling
    // onViewCLick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCLick(p0);
      }
    });
    target.noDataReload = Utils.findRequiredViewAsType(source, R.id.no_data_reload, "field 'noDataReload'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing again.
    this.target = null;

    target.magicIndicator = null;
    target.articleVp = null;
    target.surroundLayout = null;
    target.noDataLayout = null;
    target.tvNetErrorMsg = null;
    target.loadingImgShowBase = null;
    target.loadingTextShowBase = null;
    target.tvNoDataClickBase = null;
    target.noDataReload = null;

    // Removing the listener drops its reference to the fragment, which it holds through target.
    view7f090c74.setOnClickListener(null);
    view7f090c74 = null;

    super.unbind();
  }
}
