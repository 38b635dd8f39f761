/*
 * Binds the web container field of EvaluateReportIntroActivity from a source view and clears it on
 * unbind.
 */
package com.talveno.haoshuimian.modules.report;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class EvaluateReportIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EvaluateReportIntroActivity target;

    public EvaluateReportIntroActivity_ViewBinding(EvaluateReportIntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateReportIntroActivity_ViewBinding(EvaluateReportIntroActivity target,
        View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout has no container view of type FrameLayout.
        target.mFrameLayout = Utils
            .findRequiredViewAsType(source, R.id.container, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateReportIntroActivity target = this.target;
        // Rejects a second unbind; the target is nulled before the field so that repeat calls are
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;

        super.unbind();
    }
}
