/*
 * Wires the history screen's views through ButterKnife. It looks up the list and the back image in
 * the given root, stores the list in the activity, and routes debounced back taps to
 * onViewClicked. unbind undoes both.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class WskxCardHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WskxCardHistoryActivity target;

    private View backView;

    public WskxCardHistoryActivity_ViewBinding(WskxCardHistoryActivity target) {
        // Uses the window's decor view as the root, so both ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WskxCardHistoryActivity_ViewBinding(final WskxCardHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.historyRcy = Utils.findRequiredViewAsType(source, R.id.history_rcy, "field 'historyRcy'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.img_result_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        WskxCardHistoryActivity target = this.target;

        // A second unbind fails here because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Dropping the list and the listener lets the binding stop referring to the activity's
        // views.
        target.historyRcy = null;

        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
