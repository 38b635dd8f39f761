/*
 * Looks up three views by ID under a root view, casts each to its type and stores it in the
 * activity's fields, then clears them on unbind before handing off to the base binding. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTopicActivity target;

  public MyTopicActivity_ViewBinding(MyTopicActivity target) {
    // The decor view holds the whole window, so every ID set in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public MyTopicActivity_ViewBinding(MyTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTopicActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trefresh = null;
    target.recyclerview = null;
    target.ll_no_data = null;

    super.unbind();
  }
}
