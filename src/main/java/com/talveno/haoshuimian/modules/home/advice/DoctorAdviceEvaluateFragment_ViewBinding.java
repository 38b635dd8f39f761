/*
 * Butter Knife binding for the evaluate fragment: the constructor fills both fields from the
 * inflated view and fails if either id is absent. unbind nulls the fields before the base bindings
 * are released, and it may run only once.
 */
package com.talveno.haoshuimian.modules.home.advice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

/**
 * Binds the two views of DoctorAdviceEvaluateFragment on top of the base fragment's bindings.
 */
public class DoctorAdviceEvaluateFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DoctorAdviceEvaluateFragment target;

    public DoctorAdviceEvaluateFragment_ViewBinding(DoctorAdviceEvaluateFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or of another type, naming the
        // field in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DoctorAdviceEvaluateFragment target = this.target;
        // target is cleared first, so a second unbind is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.ll_evaluate = null;

        super.unbind();
    }
}
