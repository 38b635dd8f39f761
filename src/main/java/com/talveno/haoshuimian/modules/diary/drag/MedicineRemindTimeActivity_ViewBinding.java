/*
 * Connects MedicineRemindTimeActivity's bound fields and its confirm click to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * type, and keeps the confirm view so its listener can be removed later. Confirm clicks reach
 * onViewClick through a debouncing listener. unbind clears target first, so a second call throws.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class MedicineRemindTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MedicineRemindTimeActivity target;

    private View tvConfirmView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public MedicineRemindTimeActivity_ViewBinding(MedicineRemindTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicineRemindTimeActivity_ViewBinding(MedicineRemindTimeActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        target.titleMedicineRemind = Utils.findRequiredViewAsType(source, R.id.title_medicine_remind, "field 'titleMedicineRemind'", WhiteTitleBarViewWithLine.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MedicineRemindTimeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails the null check above.
        this.target = null;

        target.titleMedicineRemind = null;
        target.recyclerview = null;
        target.tvConfirm = null;

        // Removes the listener so the confirm view no longer calls into the activity.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        // The base binding is released last.
        super.unbind();
    }
}
