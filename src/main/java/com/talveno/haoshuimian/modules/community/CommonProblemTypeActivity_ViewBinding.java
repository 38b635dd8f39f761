/*
 * Attaches CommonProblemTypeActivity's recycler view to its field by id, and clears the field
 * again on unbind.
 */
package com.talveno.haoshuimian.modules.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class CommonProblemTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommonProblemTypeActivity target;

    public CommonProblemTypeActivity_ViewBinding(CommonProblemTypeActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommonProblemTypeActivity_ViewBinding(CommonProblemTypeActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws at bind time if the layout has no view with this id or that view is not a
        // RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonProblemTypeActivity target = this.target;
        // A second unbind fails fast instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;

        super.unbind();
    }
}
