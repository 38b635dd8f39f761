/*
 * Connects PhoneCallActivity to its layout. The constructor finds each of the ten annotated views
 * by id under source and assigns them to the activity's fields. It then gives the two arrow areas
 * and the order button debounced click listeners that all call onViewClicked. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per binding.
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

public class PhoneCallActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private PhoneCallActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View viewRlSelectedLeft;

  private View viewRlSelectedRight;

  private View viewBtRightOrder;

  public PhoneCallActivity_ViewBinding(PhoneCallActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCallActivity_ViewBinding(final PhoneCallActivity target, View source) {
    // The base binding runs first so that the inherited fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    // Throws if the id is not found or the view is not of the given type; the quoted text names
    // the field in that error message.
    target.iv_doc_icon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'iv_doc_icon'", MyImageView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_doc_postitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_postitle, "field 'tv_doc_postitle'", TextView.class);
    target.tv_doc_hospital = Utils.findRequiredViewAsType(source, R.id.tv_doc_hospital, "field 'tv_doc_hospital'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_remark = Utils.findRequiredViewAsType(source, R.id.tv_price_remark, "field 'tv_price_remark'", TextView.class);
    target.my_viewpager_date = Utils.findRequiredViewAsType(source, R.id.my_viewpager_date, "field 'my_viewpager_date'", MyWrapViewPager.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_yyxz = Utils.findRequiredViewAsType(source, R.id.tv_yyxz, "field 'tv_yyxz'", TextView.class);
    target.tv_phone_or_place = Utils.findRequiredViewAsType(source, R.id.tv_phone_or_place, "field 'tv_phone_or_place'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_selected_left, "method 'onViewClicked'");
    viewRlSelectedLeft = view;
    // The debouncing listener filters rapid repeated clicks before they are forwarded to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selected_right, "method 'onViewClicked'");
    viewRlSelectedRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right_order, "method 'onViewClicked'");
    viewBtRightOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCallActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_doc_icon = null;
    target.tv_doc_name = null;
    target.tv_doc_postitle = null;
    target.tv_doc_hospital = null;
    target.tv_price = null;
    target.tv_price_remark = null;
    target.my_viewpager_date = null;
    target.tv_phone_num = null;
    target.tv_yyxz = null;
    target.tv_phone_or_place = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // released.
    viewRlSelectedLeft.setOnClickListener(null);
    viewRlSelectedLeft = null;
    viewRlSelectedRight.setOnClickListener(null);
    viewRlSelectedRight = null;
    viewBtRightOrder.setOnClickListener(null);
    viewBtRightOrder = null;

    // The base class is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
