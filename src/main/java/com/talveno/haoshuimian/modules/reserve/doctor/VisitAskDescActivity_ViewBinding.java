/*
 * Butter Knife binding for VisitAskDescActivity. The constructor looks up each required view in
 * the source view, assigns it to the activity's fields, and routes taps on rl_open_info and
 * bt_confirm_order to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.talveno.haoshuimian.modules.reserve.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.flowlayout.FlowLayout;

public class VisitAskDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitAskDescActivity target;

  private View viewRlOpenInfo;
  private View viewBtConfirmOrder;

  @UiThread
  public VisitAskDescActivity_ViewBinding(VisitAskDescActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitAskDescActivity_ViewBinding(final VisitAskDescActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // description string names the field in that error.
    target.tv_phone_d_date = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_date, "field 'tv_phone_d_date'", TextView.class);
    target.tv_phone__d_length = Utils.findRequiredViewAsType(source, R.id.tv_phone__d_length, "field 'tv_phone__d_length'", TextView.class);
    target.tv_phone_d_money = Utils.findRequiredViewAsType(source, R.id.tv_phone_d_money, "field 'tv_phone_d_money'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_person_info = Utils.findRequiredViewAsType(source, R.id.tv_person_info, "field 'tv_person_info'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_my_medical_book = Utils.findRequiredViewAsType(source, R.id.ll_my_medical_book, "field 'll_my_medical_book'", LinearLayout.class);
    target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
    target.tv_time_or_place = Utils.findRequiredViewAsType(source, R.id.tv_time_or_place, "field 'tv_time_or_place'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_open_info, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    viewRlOpenInfo = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which keeps a double tap on confirm from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_order, "method 'onViewClicked'");
    viewBtConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitAskDescActivity target = this.target;
    // A second call to unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_d_date = null;
    target.tv_phone__d_length = null;
    target.tv_phone_d_money = null;
    target.flowLayout = null;
    target.tv_person_info = null;
    target.recyclerview = null;
    target.ll_my_medical_book = null;
    target.et_des = null;
    target.tv_time_or_place = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewRlOpenInfo.setOnClickListener(null);
    viewRlOpenInfo = null;
    viewBtConfirmOrder.setOnClickListener(null);
    viewBtConfirmOrder = null;

    super.unbind();
  }
}
