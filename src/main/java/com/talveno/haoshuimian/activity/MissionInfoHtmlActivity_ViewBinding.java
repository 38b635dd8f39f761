/*
 * Binds MissionInfoHtmlActivity's WebView field to its layout view and clears it on unbind. The
 * lookup fails at construction if the id is missing or is not a WebView, and a second unbind
 * throws because target is already null.
 */
package com.talveno.haoshuimian.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.tencent.smtt.sdk.WebView;

public class MissionInfoHtmlActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MissionInfoHtmlActivity target;

    public MissionInfoHtmlActivity_ViewBinding(MissionInfoHtmlActivity target) {
        // With no root given, the window decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    public MissionInfoHtmlActivity_ViewBinding(MissionInfoHtmlActivity target, View source) {
        super(target, source);
        this.target = target;

        target.missionHtmlWebview = Utils.findRequiredViewAsType(source, R.id.mission_info_html_webvew, "field 'missionHtmlWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        MissionInfoHtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.missionHtmlWebview = null;

        super.unbind();
    }
}
