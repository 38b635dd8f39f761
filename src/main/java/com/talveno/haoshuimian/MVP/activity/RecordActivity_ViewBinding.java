/*
 * Binds RecordActivity's view fields and click handlers to views found in a source view, and
 * undoes the binding on request. The one-argument constructor uses the activity window's decor
 * view as the source. Both click targets go through a DebouncingOnClickListener into the
 * activity's single onClick, which picks the action by view id. unbind may run only once: it
 * clears the target, its fields and both listeners before the base binding does the same, and a
 * second call throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.haibin.calendarview.CalendarView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class RecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordActivity target;

  private View backClick;

  private View recordTjClick;

  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the view is missing or has another type, so the layout must
    // contain all three ids.
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_click, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_tj_click, "method 'onClick'");
    recordTjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.calendarView = null;
    target.container = null;

    backClick.setOnClickListener(null);
    backClick = null;
    recordTjClick.setOnClickListener(null);
    recordTjClick = null;

    super.unbind();
  }
}
