/*
 * Connects SpErrorActivity's list and empty-state fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The base binding
 * is set up before this class's own fields and released after them.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.Version4NoDataView;

public class SpErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SpErrorActivity target;

    public SpErrorActivity_ViewBinding(SpErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpErrorActivity_ViewBinding(SpErrorActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is absent or its view has another type, so the
        // layout must contain both ids.
        target.rcySpError = Utils.findRequiredViewAsType(source, R.id.rcy_sp_error, "field 'rcySpError'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", Version4NoDataView.class);
    }

    @Override
    public void unbind() {
        SpErrorActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcySpError = null;
        target.noData = null;

        super.unbind();
    }
}
