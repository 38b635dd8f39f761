/*
 * Connects BuyViphistoryActivity's bound fields to its layout. The constructor looks up the list
 * and the no-data view in the source view and assigns them, and unbind clears them before the
 * base-class bindings are released. Both lookups are required, so a layout missing either id fails
 * at binding time.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class BuyViphistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BuyViphistoryActivity target;

    public BuyViphistoryActivity_ViewBinding(BuyViphistoryActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public BuyViphistoryActivity_ViewBinding(BuyViphistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.view_nodata = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_nodata'");
    }

    @Override
    public void unbind() {
        BuyViphistoryActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.view_nodata = null;

        super.unbind();
    }
}
