/*
 * Attaches WhatIsCbtActivity's web view field from its layout and clears it on unbind, chaining to
 * the base binding. The field is the com.tencent.smtt.sdk WebView, so the layout's view must be
 * that class and not the platform WebView.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class WhatIsCbtActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WhatIsCbtActivity target;

    public WhatIsCbtActivity_ViewBinding(WhatIsCbtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WhatIsCbtActivity_ViewBinding(WhatIsCbtActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the webView id is missing or its view is not that WebView type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WhatIsCbtActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;

        super.unbind();
    }
}
