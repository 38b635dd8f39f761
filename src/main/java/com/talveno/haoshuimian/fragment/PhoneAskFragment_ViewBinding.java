/*
 * Assigns PhoneAskFragment's three view fields from the inflated layout after the base-class
 * bindings are made, and clears them again on unbind.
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

public class PhoneAskFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PhoneAskFragment target;

    @UiThread
    public PhoneAskFragment_ViewBinding(PhoneAskFragment target, View source) {
        // The base-class constructor runs first, so the inherited bindings exist before this
        // class's fields are set.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhoneAskFragment target = this.target;
        // unbind works once. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nowCallScroll = null;
        target.llNoMessage = null;

        // The base bindings are cleared last, which reverses the order used in the constructor.
        super.unbind();
    }
}
