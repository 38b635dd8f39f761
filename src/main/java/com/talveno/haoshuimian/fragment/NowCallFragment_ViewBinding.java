/*
 * Binds NowCallFragment's list, scroll container and empty-state layout on top of the base
 * fragment's bindings, and clears them on unbind.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class NowCallFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NowCallFragment target;

  public NowCallFragment_ViewBinding(NowCallFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NowCallFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nowCallScroll = null;
    target.llNoMessage = null;

    // The base class releases its own bindings only after this class has cleared its three fields.
    super.unbind();
  }
}
