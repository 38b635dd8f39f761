/*
 * Wires RecordMedicineActivity to its layout: the constructor looks up each view by id, stores
 * fourteen of them in the activity's fields, and gives eleven views a debounced click listener
 * that forwards to target.onViewClicked, so the activity tells the tapped views apart by their id.
 * It keeps its own references to those eleven clickable views so unbind can detach their
 * listeners, including the views the activity never stores. unbind must follow construction and
 * may run only once; it nulls the activity's fields, clears every listener, then hands off to the
 * base binding.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

import noman.weekcalendar.WeekCalendar;

public class RecordMedicineActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private RecordMedicineActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other View
   * fields below.
   */
  private View bgHeader;

  private View bgMiddle;

  private View bgContent;

  private View bgBottom;

  private View click2;

  private View click5;

  private View click4;

  private View click1;

  private View click3;

  private View clickNoData;

  private View click6;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public RecordMedicineActivity_ViewBinding(RecordMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordMedicineActivity_ViewBinding(final RecordMedicineActivity target, View source) {
    // Lets the base binding attach its own views and listeners before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error message.
    target.recordMedicineTime = Utils.findRequiredViewAsType(source, R.id.record_medicine_time, "field 'recordMedicineTime'", TextView.class);
    target.recordMedicineWeekCalendar = Utils.findRequiredViewAsType(source, R.id.record_medicine_weekCalendar, "field 'recordMedicineWeekCalendar'", WeekCalendar.class);
    target.recordMedicineWarningShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_show, "field 'recordMedicineWarningShow'", ConstraintLayout.class);
    target.recordMedicineRcy = Utils.findRequiredViewAsType(source, R.id.record_medicine_rcy, "field 'recordMedicineRcy'", RecyclerView.class);
    target.recordMedicineHaveDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_have_data_show, "field 'recordMedicineHaveDataShow'", LinearLayout.class);
    target.recordMedicineNoDataShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_no_data_show, "field 'recordMedicineNoDataShow'", LinearLayout.class);
    target.recordMedicineWarningExpand = Utils.findRequiredViewAsType(source, R.id.record_medicine_warning_expand, "field 'recordMedicineWarningExpand'", ExpandableLayout.class);
    target.medicineRecordAnimationView = Utils.findRequiredViewAsType(source, R.id.medicine_record_animation_view, "field 'medicineRecordAnimationView'", LottieAnimationView.class);
    target.medicineRecordAnimationView2 = Utils.findRequiredViewAsType(source, R.id.medicine_record_animation_view2, "field 'medicineRecordAnimationView2'", LottieAnimationView.class);
    // Header, middle and content are each found once, cast for the activity's field, and reused as
    // the click source, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_header, "field 'recordMedicineBgHeader' and method 'onViewClicked'");
    target.recordMedicineBgHeader = Utils.castView(view, R.id.record_medicine_bg_header, "field 'recordMedicineBgHeader'", LinearLayout.class);
    bgHeader = view;
    // The debouncing listener suppresses rapid repeat taps, then passes the tapped view to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordMedicineBgHeaderShow = Utils.findRequiredViewAsType(source, R.id.record_medicine_bg_header_show, "field 'recordMedicineBgHeaderShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_middle, "field 'recordMedicineBgMiddle' and method 'onViewClicked'");
    target.recordMedicineBgMiddle = Utils.castView(view, R.id.record_medicine_bg_middle, "field 'recordMedicineBgMiddle'", LinearLayout.class);
    bgMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_content, "field 'recordMedicineBgContent' and method 'onViewClicked'");
    target.recordMedicineBgContent = Utils.castView(view, R.id.record_medicine_bg_content, "field 'recordMedicineBgContent'", LinearLayout.class);
    bgContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_bg_bottom, "field 'recordMedicineBgBottom' and method 'onViewClicked'");
    // Stored without a cast, so this view may be of any View type.
    target.recordMedicineBgBottom = view;
    bgBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views serve only as click sources; the activity keeps no field for them, so
    // its handler must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.record_medicine_time_click, "method 'onViewClicked'");
    click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_back_click, "method 'onViewClicked'");
    click5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_setting_click, "method 'onViewClicked'");
    click4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_click, "method 'onViewClicked'");
    click1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_back_today_click, "method 'onViewClicked'");
    click3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_medicine_warning_no_click, "method 'onViewClicked'");
    clickNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The charts image also goes to onViewClicked, making eleven sources that one method must
    // dispatch.
    view = Utils.findRequiredView(source, R.id.img_medicine_diary_charts, "method 'onViewClicked'");
    click6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordMedicineActivity target = this.target;
    // A second unbind throws here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as unbound even if a later step fails.
    this.target = null;

    // Drops the activity's view references so the destroyed view tree is not held through these
    // fields.
    target.recordMedicineTime = null;
    target.recordMedicineWeekCalendar = null;
    target.recordMedicineWarningShow = null;
    target.recordMedicineRcy = null;
    target.recordMedicineHaveDataShow = null;
    target.recordMedicineNoDataShow = null;
    target.recordMedicineWarningExpand = null;
    target.medicineRecordAnimationView = null;
    target.medicineRecordAnimationView2 = null;
    target.recordMedicineBgHeader = null;
    target.recordMedicineBgHeaderShow = null;
    target.recordMedicineBgMiddle = null;
    target.recordMedicineBgContent = null;
    target.recordMedicineBgBottom = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity.
    bgHeader.setOnClickListener(null);
    bgHeader = null;
    bgMiddle.setOnClickListener(null);
    bgMiddle = null;
    bgContent.setOnClickListener(null);
    bgContent = null;
    bgBottom.setOnClickListener(null);
    bgBottom = null;
    click2.setOnClickListener(null);
    click2 = null;
    click5.setOnClickListener(null);
    click5 = null;
    click4.setOnClickListener(null);
    click4 = null;
    click1.setOnClickListener(null);
    click1 = null;
    click3.setOnClickListener(null);
    click3 = null;
    clickNoData.setOnClickListener(null);
    clickNoData = null;
    click6.setOnClickListener(null);
    click6 = null;

    // The base binding is cleared last, after this class's own views and listeners.
    super.unbind();
  }
}
