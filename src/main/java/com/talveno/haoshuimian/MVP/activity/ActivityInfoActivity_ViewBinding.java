/*
 * Butter Knife binding that finds ActivityInfoActivity's WebView and TextView in the given view
 * tree and assigns them to the activity's fields, then clears them again on unbind.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class ActivityInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActivityInfoActivity target;

  public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityInfoActivity_ViewBinding(ActivityInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here.
    target.activityInfoWebview = Utils.findRequiredViewAsType(source, R.id.activity_info_webview, "field 'activityInfoWebview'", WebView.class);
    target.activityInfoClick = Utils.findRequiredViewAsType(source, R.id.activity_info_click, "field 'activityInfoClick'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityInfoWebview = null;
    target.activityInfoClick = null;

    super.unbind();
  }
}
