/*
 * Binds MentalHealthOrdersActivity's three view fields: the list, the scroll view around it and
 * the empty-state layout, each looked up by id and cast to its declared type. unbind clears those
 * fields before passing control to the base class, and a second unbind throws. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails during binding.
 */
package com.talveno.haoshuimian.modules.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity_ViewBinding;
import com.talveno.haoshuimian.view.scrollview.MyScrollview;

public class MentalHealthOrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MentalHealthOrdersActivity target;

    public MentalHealthOrdersActivity_ViewBinding(MentalHealthOrdersActivity target) {
        // Searches from the window's decor view, which covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public MentalHealthOrdersActivity_ViewBinding(MentalHealthOrdersActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The cast is checked against MyScrollview, so the layout must declare that class for
        // now_call_scroll.
        target.nowCallScroll = Utils.findRequiredViewAsType(source, R.id.now_call_scroll, "field 'nowCallScroll'", MyScrollview.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'llNoMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MentalHealthOrdersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes any later unbind hit the guard above.
        this.target = null;

        target.recyclerview = null;
        target.nowCallScroll = null;
        target.llNoMessage = null;

        super.unbind();
    }
}
