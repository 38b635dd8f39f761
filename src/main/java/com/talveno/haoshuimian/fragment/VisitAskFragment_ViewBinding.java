/*
 * Binds VisitAskFragment's three annotated views on top of the bindings that
 * BaseFragment_ViewBinding sets up. It clears them again in unbind.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class VisitAskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VisitAskFragment target;

    @UiThread
    public VisitAskFragment_ViewBinding(VisitAskFragment target, View source) {
        // The base class binds the inherited fields first, then this constructor binds the
        // fragment's own views.
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VisitAskFragment target = this.target;
        // Throws on a second unbind, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nowCallScroll = null;
        target.llNoMessage = null;

        // Clears the base class bindings last, after this class's own fields.
        super.unbind();
    }
}
