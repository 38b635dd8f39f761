/*
 * Binds the fragment's list and refresh layout to their view ids and clears them again on unbind,
 * on top of what the base binding does.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class DoctorAdviceKnowledgeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DoctorAdviceKnowledgeFragment target;

    /**
     * findRequiredViewAsType throws if either id is missing from source or has another view type,
     * and the message names the field.
     */
    public DoctorAdviceKnowledgeFragment_ViewBinding(DoctorAdviceKnowledgeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoctorAdviceKnowledgeFragment target = this.target;
        // Unbinding works only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;

        // This class's own fields are cleared before the base class releases the bindings it owns.
        super.unbind();
    }
}
