/*
 * ButterKnife binder that looks up the activity's three views by id, stores them in the activity's
 * fields, and clears them again on unbind.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class OfflineConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflineConsultationActivity target;

  @UiThread
  public OfflineConsultationActivity_ViewBinding(OfflineConsultationActivity target) {
    // With no explicit root, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineConsultationActivity_ViewBinding(OfflineConsultationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfflineConsultationActivity target = this.target;
    // A second unbind throws. Fields are nulled after target is cleared, and the base binder
    // unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nowCallScroll = null;
    target.llNoMessage = null;

    super.unbind();
  }
}
