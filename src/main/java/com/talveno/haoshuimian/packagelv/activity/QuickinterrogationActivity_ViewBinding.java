/*
 * Binds three views of the activity's layout onto fields of a QuickinterrogationActivity and
 * clears them again. It layers on BaseActivity_ViewBinding: the constructor calls super first so
 * the base class binds its views, and unbind clears this class's fields before handing off to
 * super.unbind.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class QuickinterrogationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuickinterrogationActivity target;

  public QuickinterrogationActivity_ViewBinding(QuickinterrogationActivity target) {
    // Uses the window's decor view as the root, so each view lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public QuickinterrogationActivity_ViewBinding(QuickinterrogationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout change shows up here rather than as a null field later.
    target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuickinterrogationActivity target = this.target;
    // Nulling target before clearing the fields is what makes a second unbind call throw instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.nowCallScroll = null;
    target.llNoMessage = null;

    super.unbind();
  }
}
