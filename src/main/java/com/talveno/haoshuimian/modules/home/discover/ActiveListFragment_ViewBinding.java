/*
 * Binds ActiveListFragment's list, refresh layout and no-data layout from the inflated view passed
 * as source, failing at once if any of them is missing or of another type. unbind clears them
 * again and may be called only once: target is nulled before the fields, so a second call throws.
 * The parent binding is cleared last.
 */
package com.talveno.haoshuimian.modules.home.discover;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ActiveListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ActiveListFragment target;

    public ActiveListFragment_ViewBinding(ActiveListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.activityRcy = Utils.findRequiredViewAsType(source, R.id.activity_rcy, "field 'activityRcy'", RecyclerView.class);
        target.activityTrefresh = Utils.findRequiredViewAsType(source, R.id.activity_trefresh, "field 'activityTrefresh'", TwinklingRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActiveListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these nulled, the fragment's own null check in refreshFinish is what guards a
        // delayed callback that arrives after unbind.
        target.activityRcy = null;
        target.activityTrefresh = null;
        target.noDataLayout = null;

        super.unbind();
    }
}
