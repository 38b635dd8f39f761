/*
 * Connects the topic fragment's five view fields to views under a given root and routes clicks on
 * the add-topic button to onClickView. unbind nulls every field, removes the button's listener and
 * throws if it is called a second time. Those null fields are what the fragment's network
 * callbacks check before touching views.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TopicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View fabAddTopicView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in the error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    target.llNoDataMsg = Utils.findRequiredViewAsType(source, R.id.ll_no_data_msg, "field 'llNoDataMsg'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The button is looked up as a plain View first because it serves both as a field and as a
    // click target. castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.fab_add_topic, "field 'fabAddTopic' and method 'onClickView'");
    target.fabAddTopic = Utils.castView(view, R.id.fab_add_topic, "field 'fabAddTopic'", ImageButton.class);
    fabAddTopicView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before it re-enables
    // itself, so a fast double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind call fails at the check above.
    this.target = null;

    target.recyclerview = null;
    target.trefresh = null;
    target.llNoDataMsg = null;
    target.llNoData = null;
    target.fabAddTopic = null;

    // Removing the listener means the button no longer holds a reference back to the fragment
    // after unbinding.
    fabAddTopicView.setOnClickListener(null);
    fabAddTopicView = null;

    super.unbind();
  }
}
