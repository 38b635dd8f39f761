/*
 * Butter Knife binding for ArticleListNewActivity: it assigns the tab layout, back view and pager,
 * and routes back clicks to onViewClick through a debouncing listener.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class ArticleListNewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArticleListNewActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View backView;

  public ArticleListNewActivity_ViewBinding(ArticleListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleListNewActivity_ViewBinding(final ArticleListNewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", XTabLayout.class);
    View view;
    // Looked up as a plain View first, then cast, because the same view is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap calls onViewClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleListNewActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.back = null;
    target.viewpager = null;

    // Removing the listener drops its reference to the activity along with the field references
    // above.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
