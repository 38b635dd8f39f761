/*
 * Binds a RecordFragment to its layout: the constructor finds seven required views by id, casts
 * each one to its field type and stores it in the fragment, and routes clicks on img_back to
 * onViewClicked. unbind reverses this by nulling the fields and removing the click listener, then
 * calls the base binding.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.calendarview.CalendarLinearLayout;

public class RecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RecordFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View imgBackView;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recordViewPager = Utils.findRequiredViewAsType(source, R.id.record_view_pager, "field 'recordViewPager'", ViewPager.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", TextView.class);
    target.recordCalendarView = Utils.findRequiredViewAsType(source, R.id.record_calendarView, "field 'recordCalendarView'", CalendarView.class);
    target.recordLinearLayout = Utils.findRequiredViewAsType(source, R.id.record_linearLayout, "field 'recordLinearLayout'", CalendarLinearLayout.class);
    target.recordCalendarLayout = Utils.findRequiredViewAsType(source, R.id.record_calendarLayout, "field 'recordCalendarLayout'", CalendarLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    imgBackView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Clicks pass through DebouncingOnClickListener, which drops clicks arriving in quick
    // succession, before reaching onViewClicked.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordViewPager = null;
    target.recordTime = null;
    target.recordCalendarView = null;
    target.recordLinearLayout = null;
    target.recordCalendarLayout = null;
    target.loading = null;
    target.llLoading = null;

    // Removing the listener releases its reference to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}
