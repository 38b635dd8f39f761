/*
 * Fills LiveAndVideoFragMent's three view fields from the inflated layout by id, and sets them
 * back to null on unbind. The base-class binding is set up first in the constructor and released
 * last in unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class LiveAndVideoFragMent_ViewBinding extends BaseFragment_ViewBinding {

  private LiveAndVideoFragMent target;

  @UiThread
  public LiveAndVideoFragMent_ViewBinding(LiveAndVideoFragMent target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // the layout must contain all three views.
    target.liveAndVideoRcy = Utils.findRequiredViewAsType(source, R.id.live_and_video_rcy, "field 'liveAndVideoRcy'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.liveAndVideoNoData = Utils.findRequiredViewAsType(source, R.id.live_and_video_no_data, "field 'liveAndVideoNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveAndVideoFragMent target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveAndVideoRcy = null;
    target.tvNoData = null;
    target.liveAndVideoNoData = null;

    super.unbind();
  }
}
