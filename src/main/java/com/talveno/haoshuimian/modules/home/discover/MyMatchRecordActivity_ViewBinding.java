/*
 * Connects the match-record activity's three view fields to views in a layout and clears them
 * again. The one-argument constructor uses the window's decor view as the root. unbind may run
 * only once; afterwards the fields are null, which is why the activity null-checks the refresh
 * layout in its delayed callback.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.Version4NoDataView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyMatchRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMatchRecordActivity target;

  @UiThread
  public MyMatchRecordActivity_ViewBinding(MyMatchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchRecordActivity_ViewBinding(MyMatchRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the id is absent or the view has a different type. The quoted
    // text names the field in that error.
    target.matchRecordRcy = Utils.findRequiredViewAsType(source, R.id.match_record_rcy, "field 'matchRecordRcy'", RecyclerView.class);
    target.matchRecordTrefresh = Utils.findRequiredViewAsType(source, R.id.match_record_trefresh, "field 'matchRecordTrefresh'", TwinklingRefreshLayout.class);
    target.matchRecordNoData = Utils.findRequiredViewAsType(source, R.id.match_record_no_data, "field 'matchRecordNoData'", Version4NoDataView.class);
  }

  @Override
  public void unbind() {
    MyMatchRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind call hits the IllegalStateException
    // above.
    this.target = null;

    target.matchRecordRcy = null;
    target.matchRecordTrefresh = null;
    target.matchRecordNoData = null;

    super.unbind();
  }
}
