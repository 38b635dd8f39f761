/*
 * Assigns SleepEvaluationFragment's title, description and skip-button fields after the base-class
 * bindings. It routes clicks on the skip, evaluate and video buttons to the fragment's single
 * onClick. unbind clears the fields and listeners, then the base bindings.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;

public class SleepEvaluationFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SleepEvaluationFragment target;

    /**
     * These three references are kept only so unbind can remove each listener.
     */
    private View btnSkipView;
    private View btnEvaluationView;
    private View ivEvaVideoPlayView;

    @UiThread
    public SleepEvaluationFragment_ViewBinding(final SleepEvaluationFragment target, View source) {
        // The base-class bindings are made first, so inherited fields exist before these are set.
        super(target, source);
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // The skip button is both a field and a click target, so it is cast and stored. The other
        // two buttons are only click targets and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
        target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", TextView.class);
        btnSkipView = view;
        // The debouncing listener ignores a click that arrives before an earlier one is handled,
        // so a double tap does not send two import requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_evaluation, "method 'onClick'");
        btnEvaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eva_video_play, "method 'onClick'");
        ivEvaVideoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SleepEvaluationFragment target = this.target;
        // unbind works once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_desc = null;
        target.btn_skip = null;

        // Each listener is removed, so the buttons stop calling into the fragment once it is
        // unbound.
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
        btnEvaluationView.setOnClickListener(null);
        btnEvaluationView = null;
        ivEvaVideoPlayView.setOnClickListener(null);
        ivEvaVideoPlayView = null;

        // The base bindings are cleared last, reversing the order used in the constructor.
        super.unbind();
    }
}
