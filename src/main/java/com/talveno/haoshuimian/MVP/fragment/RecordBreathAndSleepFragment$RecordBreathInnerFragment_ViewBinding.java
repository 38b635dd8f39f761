/*
 * Binds the inner record page of RecordBreathAndSleepFragment to its layout. The constructor fills
 * six view fields: the list, the two content panels, two text views and the calendar bar. It also
 * routes clicks on the back control to the fragment's onViewClicked. unbind must run exactly once.
 * It nulls the view fields, then detaches the click listener and drops the back view, and only
 * then lets the base class unbind.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class RecordBreathAndSleepFragment$RecordBreathInnerFragment_ViewBinding extends BaseFragment_ViewBinding {

    private RecordBreathAndSleepFragment.RecordBreathInnerFragment target;

    /**
     * This view is held only so unbind can remove the listener it attached.
     */
    private View recordChildBackClick;

    public RecordBreathAndSleepFragment$RecordBreathInnerFragment_ViewBinding(RecordBreathAndSleepFragment.RecordBreathInnerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source,  R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recordChildHaveDataShow = Utils.findRequiredViewAsType(source,  R.id.record_child_have_data_show, "field 'recordChildHaveDataShow'", RelativeLayout.class);
        target.recordChildNoDataShow = Utils.findRequiredViewAsType(source,  R.id.record_child_no_data_show, "field 'recordChildNoDataShow'", LinearLayout.class);
        target.recordChildNum = Utils.findRequiredViewAsType(source,  R.id.record_child_num, "field 'recordChildNum'", TextView.class);
        target.recordChildChineseTime = Utils.findRequiredViewAsType(source,  R.id.record_child_chinese_time, "field 'recordChildChineseTime'", TextView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source,  R.id.calendarLayout, "field 'calendarLayout'", LinearLayout.class);

        recordChildBackClick = Utils.findRequiredView(source,  R.id.record_child_back_click, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so one tap yields one onViewClicked
        // call and one posted "back to today" event.
        recordChildBackClick.setOnClickListener(new DebouncingOnClickListener() {
            
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RecordBreathAndSleepFragment.RecordBreathInnerFragment target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.recordChildHaveDataShow = null;
        target.recordChildNoDataShow = null;
        target.recordChildNum = null;
        target.recordChildChineseTime = null;
        target.calendarLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the fragment after unbinding.
        recordChildBackClick.setOnClickListener(null);
        recordChildBackClick = null;

        super.unbind();
    }
}
