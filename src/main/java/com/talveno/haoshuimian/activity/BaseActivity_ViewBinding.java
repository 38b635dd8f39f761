/*
 * Finds the title stub and overlay views by id under a root view and stores them in BaseActivity's
 * fields; unbind clears the same fields. Optional lookups leave a field null when its view is
 * absent.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The window's decor view is the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.view_stub_title_bar = Utils.findOptionalViewAsType(source, R.id.view_stub_title_bar, "field 'view_stub_title_bar'", ViewStub.class);
    target.loadingNodataShowBase = Utils.findOptionalViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
    target.loadingImgShowBase = Utils.findOptionalViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
    target.loadingTextShowBase = Utils.findOptionalViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
    target.mainFrNoDataClickBase = Utils.findOptionalViewAsType(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
    target.noDataShowBase = Utils.findOptionalViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
    // A plain findViewById, with no type check, so this field can be null too.
    target.mainBaseBg = source.findViewById(R.id.main_base_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Since target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_stub_title_bar = null;
    target.loadingNodataShowBase = null;
    target.loadingImgShowBase = null;
    target.loadingTextShowBase = null;
    target.mainFrNoDataClickBase = null;
    target.noDataShowBase = null;
    target.mainBaseBg = null;
  }
}
