/*
 * Looks up each view of RecordMoreActivity by id under a root view, stores it in the activity's
 * fields, and sends every click on its seven clickable views to the activity's single
 * onViewClicked(View) handler. The constructor does all binding in one pass after the base class
 * has bound its own views. unbind reverses the work: it clears the activity's fields, detaches the
 * click listeners and finally lets the base class release its bindings. Binding has to happen once
 * per activity instance, and unbind may be called only once after that.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

/**
 * Holds the activity between binding and unbind; a null value marks the bindings as cleared.
 */
public class RecordMoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RecordMoreActivity target;

  /**
   * Each of the following seven fields keeps one clickable view so unbind can remove the listener
   * attached to it.
   */
  private View backClickView;
  private View saveClickView;
  private View normalClickView;
  private View sleepClickView;
  private View dialogText1ClickView;
  private View haveMoreText2ClickView;
  private View dialogCancelClickView;

  @UiThread
  public RecordMoreActivity_ViewBinding(RecordMoreActivity target) {
    // With no root view given, binding searches the whole window, so the layout must already be
    // set on the activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordMoreActivity_ViewBinding(final RecordMoreActivity target, View source) {
    // The base binding runs first, so the fields BaseActivity declares are filled before this
    // class fills the activity's own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string only goes into the exception thrown when the id is missing from the
    // layout, so a layout without this id fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.record_more_back_click, "field 'recordMoreBackClick' and method 'onViewClicked'");
    target.recordMoreBackClick = Utils.castView(view, R.id.record_more_back_click, "field 'recordMoreBackClick'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each surviving click passes the clicked
    // view on, so onViewClicked has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordMoreTitle = Utils.findRequiredViewAsType(source, R.id.record_more_title, "field 'recordMoreTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_more_save_click, "field 'recordMoreSaveClick' and method 'onViewClicked'");
    target.recordMoreSaveClick = Utils.castView(view, R.id.record_more_save_click, "field 'recordMoreSaveClick'", ImageView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_more_normal_click, "field 'recordMoreNormalClick' and method 'onViewClicked'");
    target.recordMoreNormalClick = Utils.castView(view, R.id.record_more_normal_click, "field 'recordMoreNormalClick'", TextView.class);
    normalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The line views are stored as plain View with no cast, so any widget type in the layout is
    // accepted for them.
    target.recordMoreNormalLine = Utils.findRequiredView(source, R.id.record_more_normal_line, "field 'recordMoreNormalLine'");
    view = Utils.findRequiredView(source, R.id.record_more_sleep_click, "field 'recordMoreSleepClick' and method 'onViewClicked'");
    target.recordMoreSleepClick = Utils.castView(view, R.id.record_more_sleep_click, "field 'recordMoreSleepClick'", TextView.class);
    sleepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordMoreSleepLine = Utils.findRequiredView(source, R.id.record_more_sleep_line, "field 'recordMoreSleepLine'");
    // findRequiredViewAsType combines the lookup and the type check, and fails if the view under
    // this id is not a RecyclerView.
    target.recordMoreRcy = Utils.findRequiredViewAsType(source, R.id.record_more_rcy, "field 'recordMoreRcy'", RecyclerView.class);
    target.recordMoreDialogTitle = Utils.findRequiredViewAsType(source, R.id.record_more_dialog_title, "field 'recordMoreDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_more_dialog_text1_click, "field 'recordMoreDialogText1Click' and method 'onViewClicked'");
    target.recordMoreDialogText1Click = Utils.castView(view, R.id.record_more_dialog_text1_click, "field 'recordMoreDialogText1Click'", TextView.class);
    dialogText1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses a "have_more" prefix, unlike the neighbouring dialog ids; the layout has to use
    // exactly this id or binding fails.
    view = Utils.findRequiredView(source, R.id.record_have_more_text2_click, "field 'recordHaveMoreText2Click' and method 'onViewClicked'");
    target.recordHaveMoreText2Click = Utils.castView(view, R.id.record_have_more_text2_click, "field 'recordHaveMoreText2Click'", TextView.class);
    haveMoreText2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_more_dialog_cancel_click, "field 'recordMoreDialogCancelClick' and method 'onViewClicked'");
    target.recordMoreDialogCancelClick = Utils.castView(view, R.id.record_more_dialog_cancel_click, "field 'recordMoreDialogCancelClick'", TextView.class);
    dialogCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound last and only as a field, with no click listener.
    target.recordMoreDialogShow = Utils.findRequiredViewAsType(source, R.id.record_more_dialog_show, "field 'recordMoreDialogShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the rest of the work, so a
    // second unbind call reaches the exception below instead of clearing things twice.
    RecordMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordMoreBackClick = null;
    target.recordMoreTitle = null;
    target.recordMoreSaveClick = null;
    target.recordMoreNormalClick = null;
    target.recordMoreNormalLine = null;
    target.recordMoreSleepClick = null;
    target.recordMoreSleepLine = null;
    target.recordMoreRcy = null;
    target.recordMoreDialogTitle = null;
    target.recordMoreDialogText1Click = null;
    target.recordHaveMoreText2Click = null;
    target.recordMoreDialogCancelClick = null;
    target.recordMoreDialogShow = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity through
    // the captured final target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    normalClickView.setOnClickListener(null);
    normalClickView = null;
    sleepClickView.setOnClickListener(null);
    sleepClickView = null;
    dialogText1ClickView.setOnClickListener(null);
    dialogText1ClickView = null;
    haveMoreText2ClickView.setOnClickListener(null);
    haveMoreText2ClickView = null;
    dialogCancelClickView.setOnClickListener(null);
    dialogCancelClickView = null;

    // The base class is released last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
