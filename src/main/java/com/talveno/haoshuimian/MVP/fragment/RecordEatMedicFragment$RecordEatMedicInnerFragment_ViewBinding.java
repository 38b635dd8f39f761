/*
 * Connects the inner medicine-record page's view fields and click handler to a view tree, and
 * later undoes that. The constructor looks up eight required views by id and stores them in the
 * target's fields. It also finds three clickable views whose listeners all forward to
 * target.onViewClicked, and keeps them in its own fields so their listeners can be removed. unbind
 * may run only once after construction: it clears the target's fields, detaches the listeners,
 * then calls the base class's unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public class RecordEatMedicFragment$RecordEatMedicInnerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so a null value here means the bindings were
   * already released.
   */
  private RecordEatMedicFragment.RecordEatMedicInnerFragment target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View view7f090937;

  private View view7f090919;

  private View view7f09093a;

  public RecordEatMedicFragment$RecordEatMedicInnerFragment_ViewBinding(
      final RecordEatMedicFragment.RecordEatMedicInnerFragment target, View source) {
    // The base binding runs first, so the base fragment's own views are bound before this page's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout that lacks any of these views fails at bind time instead of later.
    target.recordChildChineseTime = Utils.findRequiredViewAsType(source, R.id.record_child_chinese_time, "field 'recordChildChineseTime'", TextView.class);
    target.recordMedicineWarningShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_show, "field 'recordMedicineWarningShow'", ConstraintLayout.class);
    target.recordMedicineRcy = Utils.findRequiredViewAsType(source, R.id.record_medicine_rcy, "field 'recordMedicineRcy'", RecyclerView.class);
    target.recordMedicineHaveDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_have_data_show, "field 'recordMedicineHaveDataShow'", LinearLayout.class);
    target.recordMedicineNoDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_no_data_show, "field 'recordMedicineNoDataShow'", LinearLayout.class);
    target.recordMedicineWarningExpand = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_expand, "field 'recordMedicineWarningExpand'", ExpandableLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", LinearLayout.class);
    target.recordChildNum = Utils.findRequiredViewAsType(source, R.id.record_child_num, "field 'recordChildNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_click, "method 'onViewClicked'");
    view7f090937 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding to
    // the shared onViewClicked handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_back_today_click, "method 'onViewClicked'");
    view7f090919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_no_click, "method 'onViewClicked'");
    view7f09093a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordEatMedicFragment.RecordEatMedicInnerFragment target = this.target;
    // Guards against a second unbind, which would otherwise try to clear listeners on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordChildChineseTime = null;
    target.recordMedicineWarningShow = null;
    target.recordMedicineRcy = null;
    target.recordMedicineHaveDataShow = null;
    target.recordMedicineNoDataShow = null;
    target.recordMedicineWarningExpand = null;
    target.calendarLayout = null;
    target.recordChildNum = null;

    // Removing the listeners stops these views from keeping the target fragment reachable through
    // the anonymous click handlers.
    view7f090937.setOnClickListener(null);
    view7f090937 = null;
    view7f090919.setOnClickListener(null);
    view7f090919 = null;
    view7f09093a.setOnClickListener(null);
    view7f09093a = null;

    super.unbind();
  }
}
