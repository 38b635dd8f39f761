/*
 * Binds views from MatDataActivity's layout into its fields and wires its two arrow buttons to
 * onClickView, then undoes all of it in unbind. The constructor looks up each view by id, and a
 * required view that is missing makes the lookup throw. The two clickable views are also kept in
 * this class, so unbind can detach their listeners after the target's fields have been cleared.
 * unbind works once, and a second call throws.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.NoDataView;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarView;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;

public class MatDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MatDataActivity target;

  private View btnLeftView;

  private View btnRightView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * view tree.
   */
  public MatDataActivity_ViewBinding(MatDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatDataActivity_ViewBinding(final MatDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBarView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    View view;
    // The description string names both the field and the method, so a failed lookup reports both
    // of them.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClickView'");
    target.btn_left = view;
    btnLeftView = view;
    // The debouncing wrapper stops quick repeated taps from each reaching onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClickView'");
    target.btn_right = view;
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", LoadingView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", NoDataView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MatDataActivity target = this.target;
    // Because target is cleared first, a second unbind fails here and does not touch views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_date = null;
    target.btn_left = null;
    target.btn_right = null;
    target.loading_view = null;
    target.no_data_view = null;
    target.view_pager = null;

    // The local copies are needed here because target.btn_left and target.btn_right were nulled
    // above.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    // Runs last, so the base binding releases its own views after this subclass has finished.
    super.unbind();
  }
}
