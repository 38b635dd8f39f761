/*
 * Binds EditBedTimeActivity's four view fields and the save button's click to onClickView, and
 * undoes both in unbind. The one-argument constructor uses the window's decor view as the search
 * root. Each lookup throws if its view is missing or of another type. unbind may run only once:
 * target is nulled first, so a second call throws.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.optionspickerview.OptionsPickerLayout;
import com.talveno.haoshuimian.view.titlebar.MyTitleBarViewWithLine;

public class EditBedTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EditBedTimeActivity target;

    /**
     * Kept so that unbind can detach the click listener from the save button.
     */
    private View saveTimeView;

    public EditBedTimeActivity_ViewBinding(EditBedTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditBedTimeActivity_ViewBinding(final EditBedTimeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.checkbox_clock_notification = Utils.findRequiredViewAsType(source, R.id.checkbox_clock_notification, "field 'checkbox_clock_notification'", SwitchButton.class);
        target.options_picker_layout = Utils.findRequiredViewAsType(source, R.id.options_picker_layout, "field 'options_picker_layout'", OptionsPickerLayout.class);
        target.tv_note_1 = Utils.findRequiredViewAsType(source, R.id.tv_note_1, "field 'tv_note_1'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.edit_time_titile, "field 'title'", MyTitleBarViewWithLine.class);
        View view = Utils.findRequiredView(source, R.id.btn_save_time, "method 'onClickView'");
        saveTimeView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditBedTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox_clock_notification = null;
        target.options_picker_layout = null;
        target.tv_note_1 = null;
        target.title = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // back into the released activity.
        saveTimeView.setOnClickListener(null);
        saveTimeView = null;

        // Parent bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
