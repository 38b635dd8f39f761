/*
 * Connects MedicineHistoryDescActivity to its views. The constructor looks up the six result
 * TextViews into the activity's fields and gives each of the six rows a debounced click listener
 * that forwards to onViewClicked. The target and every row view are kept so that unbind can clear
 * the fields and detach the listeners. unbind may run only once; a second call throws.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MedicineHistoryDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private MedicineHistoryDescActivity target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  private View view7f0905f6;

  private View view7f0905ee;

  private View view7f0905e9;

  private View view7f0905e3;

  private View view7f0905ed;

  private View view7f0905f3;

  @UiThread
  public MedicineHistoryDescActivity_ViewBinding(MedicineHistoryDescActivity target) {
    // Searches from the activity's decor view, so the content layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineHistoryDescActivity_ViewBinding(final MedicineHistoryDescActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view is not a TextView.
    target.tv_lose_sleep_result = Utils.findRequiredViewAsType(source, R.id.tv_lose_sleep_result, "field 'tv_lose_sleep_result'", TextView.class);
    target.tv_eat_medicine_result = Utils.findRequiredViewAsType(source, R.id.tv_eat_medicine_result, "field 'tv_eat_medicine_result'", TextView.class);
    target.tv_history_result = Utils.findRequiredViewAsType(source, R.id.tv_history_result, "field 'tv_history_result'", TextView.class);
    target.tv_family_history = Utils.findRequiredViewAsType(source, R.id.tv_family_history, "field 'tv_family_history'", TextView.class);
    target.tv_dh_result = Utils.findRequiredViewAsType(source, R.id.tv_dh_result, "field 'tv_dh_result'", TextView.class);
    target.tv_leg_result = Utils.findRequiredViewAsType(source, R.id.tv_leg_result, "field 'tv_leg_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lose_sleep, "method 'onViewClicked'");
    view7f0905f6 = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_eat_medicine, "method 'onViewClicked'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'onViewClicked'");
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_history, "method 'onViewClicked'");
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_dh, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leg_s, "method 'onViewClicked'");
    view7f0905f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicineHistoryDescActivity target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lose_sleep_result = null;
    target.tv_eat_medicine_result = null;
    target.tv_history_result = null;
    target.tv_family_history = null;
    target.tv_dh_result = null;
    target.tv_leg_result = null;

    // Removing the listeners drops their captured reference to the activity before the row
    // references are cleared.
    view7f0905f6.setOnClickListener(null);
    view7f0905f6 = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905f3.setOnClickListener(null);
    view7f0905f3 = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
