/*
 * Binds RecommendAwardActivity's WebView field to the webview view and clears it on unbind. The
 * lookup throws if the view is missing or of another type, and a second unbind throws since target
 * is already null.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class RecommendAwardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendAwardActivity target;

    public RecommendAwardActivity_ViewBinding(RecommendAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendAwardActivity_ViewBinding(RecommendAwardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        RecommendAwardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;

        super.unbind();
    }
}
