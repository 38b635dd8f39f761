/*
 * Looks up the three views of SleepDiaryActivity's bottom panel and sends taps on the cancel view
 * to the activity's onClick. On unbind it clears the fields and detaches the listener, so the
 * views no longer refer to the activity. Unbind may run only once.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class SleepDiaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SleepDiaryActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View view2131298575;

  public SleepDiaryActivity_ViewBinding(SleepDiaryActivity target) {
    // Lookups start from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SleepDiaryActivity_ViewBinding(final SleepDiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error.
    target.recordHaveDialogShow = Utils.findRequiredViewAsType(source, R.id.record_have_dialog_show, "field 'recordHaveDialogShow'", LinearLayout.class);
    target.recordHaveDialogTitle = Utils.findRequiredViewAsType(source, R.id.record_have_dialog_title, "field 'recordHaveDialogTitle'", TextView.class);
    target.recordHaveDialogRcy = Utils.findRequiredViewAsType(source, R.id.record_have_dialog_rcy, "field 'recordHaveDialogRcy'", RecyclerView.class);
    // The description names onClick, so a missing cancel view reports which method could not be
    // bound.
    view2131298575 = Utils.findRequiredView(source, R.id.record_have_dialog_cancel_click, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on to onClick.
    view2131298575.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SleepDiaryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordHaveDialogShow = null;
    target.recordHaveDialogTitle = null;
    target.recordHaveDialogRcy = null;

    // Removing the listener drops the last reference from the cancel view to the activity.
    view2131298575.setOnClickListener(null);
    view2131298575 = null;

    super.unbind();
  }
}
