/*
 * Binds RecordMyModeActivity's back button and RecyclerView into its fields, and sends clicks on
 * both the back and save buttons to its onViewClicked(View). unbind clears those fields, detaches
 * both listeners and then releases the base class bindings; a second call throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class RecordMyModeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordMyModeActivity target;

  private View backClickView;
  private View saveClickView;

  @UiThread
  public RecordMyModeActivity_ViewBinding(RecordMyModeActivity target) {
    // The one-argument form binds against the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordMyModeActivity_ViewBinding(final RecordMyModeActivity target, View source) {
    // BaseActivity's views are bound before this class binds the activity's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes binding fail here with this description in the message, not later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.record_my_mode_back_click, "field 'recordMyModeBackClick' and method 'onViewClicked'");
    target.recordMyModeBackClick = Utils.castView(view, R.id.record_my_mode_back_click, "field 'recordMyModeBackClick'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordMyModeRcy = Utils.findRequiredViewAsType(source, R.id.record_my_mode_rcy, "field 'recordMyModeRcy'", RecyclerView.class);
    // The save button is looked up only to attach its listener. It is kept in saveClickView, not
    // in an activity field, so unbind can still detach it.
    view = Utils.findRequiredView(source, R.id.record_my_mode_save_click, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordMyModeActivity target = this.target;
    // Nulling target right after this check makes any later unbind call reach the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordMyModeBackClick = null;
    target.recordMyModeRcy = null;

    // Detaching the listeners drops their reference to the activity, which is held through the
    // captured final target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    super.unbind();
  }
}
