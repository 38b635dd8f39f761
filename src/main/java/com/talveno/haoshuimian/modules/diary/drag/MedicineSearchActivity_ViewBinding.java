/*
 * Connects MedicineSearchActivity's bound fields, namely the search box, cancel area, result list
 * and result text, to views found under a root view. The constructor also routes cancel clicks to
 * onViewClicked through a debouncing listener. unbind clears the target, the fields and the cancel
 * listener, and throws if called again.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class MedicineSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MedicineSearchActivity target;

    private View rlCancelView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        View view;
        // The description names both the field and the click method, and it appears in the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onViewClicked'");
        target.rl_cancel = Utils.castView(view, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
        rlCancelView = view;
        // Repeat clicks in quick succession are dropped before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_search_result = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tv_search_result'", TextView.class);
    }

    @Override
    public void unbind() {
        MedicineSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind call hits the exception above.
        this.target = null;

        target.et_search = null;
        target.rl_cancel = null;
        target.recyclerview = null;
        target.tv_search_result = null;

        // Detaches the listener so the cancel view no longer calls into the activity.
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;

        super.unbind();
    }
}
