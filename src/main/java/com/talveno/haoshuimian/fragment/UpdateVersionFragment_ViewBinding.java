/*
 * Connects UpdateVersionFragment's annotated fields to the views of its inflated layout and routes
 * clicks on the app-market view to the fragment's onClick. ButterKnife's findRequiredViewAsType
 * and findRequiredView fail at bind time if an id is missing from the layout or has the wrong
 * type. unbind undoes all of this and can run only once.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class UpdateVersionFragment_ViewBinding implements Unbinder {
    private UpdateVersionFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f0900ba;

    @UiThread
    public UpdateVersionFragment_ViewBinding(final UpdateVersionFragment target, View source) {
        this.target = target;

        View view;
        target.mainVersionShow = Utils.findRequiredViewAsType(source, R.id.main_version_show, "field 'mainVersionShow'", LinearLayout.class);
        target.mainVersionContent = Utils.findRequiredViewAsType(source, R.id.main_version_content, "field 'mainVersionContent'", TextView.class);
        target.updateProgress = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'updateProgress'", ProgressBar.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.main_version_ok_click, "field 'tvGo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_market, "field 'appAarket' and method 'onClick'");
        target.appAarket = Utils.castView(view, R.id.app_market, "field 'appAarket'", TextView.class);
        view7f0900ba = view;
        // DebouncingOnClickListener drops clicks that come too fast after the previous one, so
        // quick double taps do not open two market popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateVersionFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainVersionShow = null;
        target.mainVersionContent = null;
        target.updateProgress = null;
        target.tvGo = null;
        target.appAarket = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment.
        view7f0900ba.setOnClickListener(null);
        view7f0900ba = null;

    }
}
