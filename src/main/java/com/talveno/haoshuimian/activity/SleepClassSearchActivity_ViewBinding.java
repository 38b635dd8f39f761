/*
 * Binds the six views of SleepClassSearchActivity to its fields after the base binding runs, and
 * routes clicks on the cancel text to onViewClicked. The cancel view is kept in viewNoClick so
 * unbind can detach its listener. unbind nulls the fields, removes that listener and then calls
 * the base unbind. A second unbind throws because target was cleared the first time.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class SleepClassSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepClassSearchActivity target;

  private View viewNoClick;

  public SleepClassSearchActivity_ViewBinding(SleepClassSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public SleepClassSearchActivity_ViewBinding(final SleepClassSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.sleepClassSearchEdit = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_edit, "field 'sleepClassSearchEdit'", EditText.class);
    View view;
    // One lookup serves both the field and the listener. The description names both, so a missing
    // view reports the field and the method.
    view = Utils.findRequiredView(source, R.id.sleep_class_search_no_click, "field 'sleepClassSearchNoClick' and method 'onViewClicked'");
    target.sleepClassSearchNoClick = Utils.castView(view, R.id.sleep_class_search_no_click, "field 'sleepClassSearchNoClick'", TextView.class);
    viewNoClick = view;
    // ButterKnife's debouncing listener ignores a repeated click until the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sleepClassSearchDoctorRcy = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_doctor_rcy, "field 'sleepClassSearchDoctorRcy'", RecyclerView.class);
    target.sleepClassSearchDoctorShow = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_doctor_show, "field 'sleepClassSearchDoctorShow'", LinearLayout.class);
    target.sleepClassSearchVideoRcy = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_rcy, "field 'sleepClassSearchVideoRcy'", RecyclerView.class);
    target.sleepClassSearchVideoShow = Utils.findRequiredViewAsType(source, R.id.sleep_class_search_video_show, "field 'sleepClassSearchVideoShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepClassSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sleepClassSearchEdit = null;
    target.sleepClassSearchNoClick = null;
    target.sleepClassSearchDoctorRcy = null;
    target.sleepClassSearchDoctorShow = null;
    target.sleepClassSearchVideoRcy = null;
    target.sleepClassSearchVideoShow = null;

    // Detaching the listener removes the view's reference to it, and through it to the activity.
    viewNoClick.setOnClickListener(null);
    viewNoClick = null;

    super.unbind();
  }
}
