/*
 * Assigns GoodListActivity's RecyclerView and refresh layout on top of the base activity's
 * bindings, looking them up in the decor view when no source is given. unbind nulls both fields
 * and then delegates to the base binding. Calling unbind twice throws.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class GoodListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodListActivity target;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.goodListRcy = Utils.findRequiredViewAsType(source, R.id.good_list_rcy, "field 'goodListRcy'", RecyclerView.class);
    // Construction fails if good_list_trefresh is missing or is not a TwinklingRefreshLayout.
    target.goodListTrefresh = Utils.findRequiredViewAsType(source, R.id.good_list_trefresh, "field 'goodListTrefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodListRcy = null;
    target.goodListTrefresh = null;

    // Base bindings are released only after this class's own fields.
    super.unbind();
  }
}
