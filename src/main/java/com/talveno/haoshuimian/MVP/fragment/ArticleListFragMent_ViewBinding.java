/*
 * Finds the list, the refresh layout and the empty-state layout by id and assigns them to
 * ArticleListFragMent's fields. unbind nulls them and then lets the base class clear its part. A
 * missing or wrongly typed view makes construction throw, and a second unbind throws
 * IllegalStateException.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ArticleListFragMent_ViewBinding extends BaseFragment_ViewBinding {
  private ArticleListFragMent target;

  public ArticleListFragMent_ViewBinding(ArticleListFragMent target, View source) {
    super(target, source);

    this.target = target;

    target.articleRcy = Utils.findRequiredViewAsType(source, R.id.article_rcy, "field 'articleRcy'", RecyclerView.class);
    target.articleTrefresh = Utils.findRequiredViewAsType(source, R.id.article_trefresh, "field 'articleTrefresh'", TwinklingRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticleListFragMent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRcy = null;
    target.articleTrefresh = null;
    target.noDataLayout = null;

    super.unbind();
  }
}
