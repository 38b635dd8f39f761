/*
 * Connects the diary fragment's fields to views in its inflated layout and sends taps on the add
 * icon and on the today/reload text to onViewClicked. Each required lookup throws an exception
 * naming the field if the layout lacks that id or the view has another type. The two clickable
 * views are kept so unbind can detach their listeners, and after unbind the fragment's bound
 * fields are null.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class MedicineDiaryFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null in unbind, and a null value marks the bindings as already released.
     */
    private MedicineDiaryFragment target;

    /**
     * Held only so unbind can remove the click listener from this view.
     */
    private View tvComeToTodayView;
    private View imgAddMedicineDiaryView;

    public MedicineDiaryFragment_ViewBinding(MedicineDiaryFragment target, View view) {
        super(target, view);
        this.target = target;

        target.ll_no_data = Utils.findRequiredViewAsType(view, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.rl_no_data = Utils.findRequiredViewAsType(view, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.tv_info = Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'tv_info'", TextView.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_come_to_today, "field 'tv_come_to_today' and method 'onViewClicked'");
        target.tv_come_to_today = Utils.castView(view2, R.id.tv_come_to_today, "field 'tv_come_to_today'", TextView.class);
        tvComeToTodayView = view2;
        // DebouncingOnClickListener drops a second tap that arrives before the first has finished
        // posting, so a double tap does not run onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view4 = Utils.findRequiredView(view, R.id.img_add_medicine_diary, "field 'imgAddMedicineDiary' and method 'onViewClicked'");
        target.imgAddMedicineDiary = Utils.castView(view4, R.id.img_add_medicine_diary, "field 'imgAddMedicineDiary'", ImageView.class);
        imgAddMedicineDiaryView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.switchButton = Utils.findRequiredViewAsType(view, R.id.checkbox_clock_notification, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        MedicineDiaryFragment target = this.target;
        // A second unbind throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ll_no_data = null;
        target.rl_no_data = null;
        target.tv_info = null;
        target.tv_come_to_today = null;
        target.recyclerview = null;
        target.imgAddMedicineDiary = null;
        target.switchButton = null;
        // The fragment's fields are cleared first, then the listeners are removed, and the base
        // bindings are released last.
        tvComeToTodayView.setOnClickListener(null);
        tvComeToTodayView = null;
        imgAddMedicineDiaryView.setOnClickListener(null);
        imgAddMedicineDiaryView = null;
        super.unbind();
    }
}
