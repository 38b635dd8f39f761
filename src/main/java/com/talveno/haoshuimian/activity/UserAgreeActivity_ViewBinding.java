/*
 * Attaches UserAgreeActivity's web view and title bar fields from its layout and clears them on
 * unbind. It implements Unbinder directly with no base binding to chain to, since the activity
 * extends AppCompatActivity.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

public class UserAgreeActivity_ViewBinding implements Unbinder {
    private UserAgreeActivity target;

    public UserAgreeActivity_ViewBinding(UserAgreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreeActivity_ViewBinding(UserAgreeActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or its view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'myTitlebar'", WhiteTitleBarViewWithLine.class);
    }

    @Override
    public void unbind() {
        UserAgreeActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.myTitlebar = null;
    }
}
