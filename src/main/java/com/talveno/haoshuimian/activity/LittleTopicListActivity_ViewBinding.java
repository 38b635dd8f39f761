/*
 * Binds the refresh layout, the RecyclerView and two placeholder layouts into
 * LittleTopicListActivity after the base binding has bound its own views. unbind clears those
 * fields again.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class LittleTopicListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LittleTopicListActivity target;

    public LittleTopicListActivity_ViewBinding(LittleTopicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LittleTopicListActivity_ViewBinding(LittleTopicListActivity target, View source) {
        // The base binding runs first, so its views are bound before this class assigns its own
        // four.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with that id or the view has a
        // different type, so each of these four ids must be in the layout.
        target.trefresh = Utils.findRequiredViewAsType(source, R.id.trefresh, "field 'trefresh'", TwinklingRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llToGetCoupons = Utils.findRequiredViewAsType(source, R.id.ll_to_get_coupons, "field 'llToGetCoupons'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LittleTopicListActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trefresh = null;
        target.recyclerview = null;

        target.llToGetCoupons = null;
        target.llNoData = null;

        // The base unbind runs last, after this class's fields are cleared, which is the reverse
        // of the order used in the constructor.
        super.unbind();
    }
}
