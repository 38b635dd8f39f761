/*
 * Connects CommunityActivity's four view fields and its add-topic button to the layout by id, and
 * undoes both on unbind. A click on the button goes to onClickView. The button is kept in a field
 * so that unbind can remove its listener.
 */
package com.talveno.haoshuimian.modules.community;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CommunityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityActivity target;

  /**
   * Keeps the add-topic button so unbind can detach its click listener.
   */
  private View view7f0902df;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
    // Fails at bind time if the button id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.fab_add_topic, "method 'onClickView'");
    view7f0902df = view;
    // Debounced, so a quick double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trefresh = null;
    target.recyclerview = null;
    target.flowLayout = null;
    target.noDataLayout = null;

    // Removing the listener drops its reference to the activity.
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;

    super.unbind();
  }
}
