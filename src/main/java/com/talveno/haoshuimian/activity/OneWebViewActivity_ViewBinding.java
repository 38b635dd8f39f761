/*
 * Binds OneWebViewActivity's WebView field to the one_webvew view and clears it on unbind,
 * throwing if unbind runs twice. The view is found by id under the given root, or under the window
 * decor view when no root is passed.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class OneWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OneWebViewActivity target;

    public OneWebViewActivity_ViewBinding(OneWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OneWebViewActivity_ViewBinding(OneWebViewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.oneWebvew = Utils.findRequiredViewAsType(source, R.id.one_webvew, "field 'oneWebvew'", WebView.class);
    }

    @Override
    public void unbind() {
        OneWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oneWebvew = null;

        super.unbind();
    }
}
