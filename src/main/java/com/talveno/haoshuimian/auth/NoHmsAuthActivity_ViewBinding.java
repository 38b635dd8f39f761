/*
 * Binds NoHmsAuthActivity's three view fields to views under the given root, after the base class
 * binding, and clears them on unbind. The one-argument constructor uses the activity window's
 * decor view as the root. findRequiredViewAsType throws if an id is missing or has another view
 * type, so the layout must contain all three views.
 */
package com.talveno.haoshuimian.auth;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;

public class NoHmsAuthActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NoHmsAuthActivity target;

    @UiThread
    public NoHmsAuthActivity_ViewBinding(NoHmsAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoHmsAuthActivity_ViewBinding(NoHmsAuthActivity target, View source) {
        super(target, source);

        this.target = target;

        target.noHmsAuthWebView = Utils.findRequiredViewAsType(source, R.id.noHmsAuthWebView, "field 'noHmsAuthWebView'", WebView.class);
        target.healthContext = Utils.findRequiredViewAsType(source, R.id.health_context, "field 'healthContext'", LinearLayout.class);
        target.healthAuthConfirm = Utils.findRequiredViewAsType(source, R.id.health_auth_confirm, "field 'healthAuthConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        NoHmsAuthActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noHmsAuthWebView = null;
        target.healthContext = null;
        target.healthAuthConfirm = null;

        super.unbind();
    }
}
