/*
 * Wires MentalHealthReserveActivity's views and clicks for Butter Knife. The constructor finds
 * each annotated view by id in the source view, assigns it to the activity's field, and gives each
 * of the three clickable views a debouncing listener that forwards to onViewClicked. unbind undoes
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.imageview.MyImageView;
import com.talveno.haoshuimian.view.viewpager.MyWrapViewPager;

public class MentalHealthReserveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MentalHealthReserveActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View rlSelectedLeftView;

  private View rlSelectedRightView;

  private View btRightOrderView;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public MentalHealthReserveActivity_ViewBinding(MentalHealthReserveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MentalHealthReserveActivity_ViewBinding(final MentalHealthReserveActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and
    // quotes the given description in the message.
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", MyImageView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
    target.my_viewpager_date = Utils.findRequiredViewAsType(source, R.id.my_viewpager_date, "field 'my_viewpager_date'", MyWrapViewPager.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_selected_left, "method 'onViewClicked'");
    rlSelectedLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selected_right, "method 'onViewClicked'");
    rlSelectedRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_order, "method 'onViewClicked'");
    btRightOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MentalHealthReserveActivity target = this.target;
    // A second call to unbind fails here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doc_icon = null;
    target.tv_doc_name = null;
    target.tv_doc_postitle = null;
    target.tv_doc_hospital = null;
    target.my_viewpager_date = null;
    target.tv_note = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    rlSelectedLeftView.setOnClickListener(null);
    rlSelectedLeftView = null;
    rlSelectedRightView.setOnClickListener(null);
    rlSelectedRightView = null;
    btRightOrderView.setOnClickListener(null);
    btRightOrderView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
