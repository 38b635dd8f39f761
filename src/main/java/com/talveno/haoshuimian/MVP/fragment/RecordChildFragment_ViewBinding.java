/*
 * Binds RecordChildFragment to its layout. The constructor fills seven view fields: two text
 * views, the list, the two content panels and two images. It also sends clicks on the back control
 * to the fragment's onViewClicked through a debouncing listener. unbind must be called once. It
 * nulls every view field, then removes the click listener and drops the back view before the base
 * class unbinds. Any view missing from the layout makes the constructor throw.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class RecordChildFragment_ViewBinding extends BaseFragment_ViewBinding {

    private RecordChildFragment target;

    /**
     * This view is kept only so unbind can detach its click listener.
     */
    private View recordChildBackClick;

    public RecordChildFragment_ViewBinding(RecordChildFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recordChildChineseTime = Utils.findRequiredViewAsType(source,  R.id.record_child_chinese_time, "field 'recordChildChineseTime'", TextView.class);
        target.recordChildNum = Utils.findRequiredViewAsType(source,  R.id.record_child_num, "field 'recordChildNum'", TextView.class);
        target.recordChildRcy = Utils.findRequiredViewAsType(source,  R.id.record_child_rcy, "field 'recordChildRcy'", RecyclerView.class);
        target.recordChildHaveDataShow = Utils.findRequiredViewAsType(source,  R.id.record_child_have_data_show, "field 'recordChildHaveDataShow'", LinearLayout.class);
        target.recordChildNoDataShow = Utils.findRequiredViewAsType(source,  R.id.record_child_no_data_show, "field 'recordChildNoDataShow'", LinearLayout.class);
        target.healthAuth = Utils.findRequiredViewAsType(source,  R.id.health_auth, "field 'healthAuth'", ImageView.class);
        target.ivDevice = Utils.findRequiredViewAsType(source,  R.id.iv_device, "field 'ivDevice'", ImageView.class);

        recordChildBackClick = Utils.findRequiredView(source,  R.id.record_child_back_click, "method 'onViewClicked'");
        // Debouncing drops taps that arrive in quick succession, so a double tap reaches
        // onViewClicked once.
        recordChildBackClick.setOnClickListener(new DebouncingOnClickListener() {
            
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RecordChildFragment target = this.target;
        // Nulling target below makes any later unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordChildChineseTime = null;
        target.recordChildNum = null;
        target.recordChildRcy = null;
        target.recordChildHaveDataShow = null;
        target.recordChildNoDataShow = null;
        target.healthAuth = null;
        target.ivDevice = null;

        // The listener is detached first, so the view keeps no reference back to the unbound
        // fragment.
        recordChildBackClick.setOnClickListener(null);
        recordChildBackClick = null;

        super.unbind();
    }
}
