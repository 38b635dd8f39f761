/*
 * Fills MainMissionLayout's gray and light view lists from views in its inflated layout, and
 * clears them again on unbind.
 */
package com.talveno.haoshuimian.view.linearLayout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MainMissionLayout_ViewBinding implements Unbinder {
    private MainMissionLayout target;

    /**
     * Uses the layout itself as the root searched for the views.
     */
    public MainMissionLayout_ViewBinding(MainMissionLayout target) {
        this(target, target);
    }

    /**
     * Each id must resolve to a TextView under source; the order of ids sets each list's index,
     * which must match slot order top, middle right, bottom right, middle left, and nulls are
     * filtered out.
     */
    public MainMissionLayout_ViewBinding(MainMissionLayout target,
                                         View source) {
        this.target = target;

        target.tvGrayList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source,
                R.id.ll_top_gray, "field 'tvGrayList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_middle_right_gray, "field 'tvGrayList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_bottom_right_gray, "field 'tvGrayList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_middle_left_gray, "field 'tvGrayList'", TextView.class));
        target.tvLightList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source,
                R.id.ll_top_light, "field 'tvLightList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_middle_right_light, "field 'tvLightList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_bottom_right_light, "field 'tvLightList'", TextView.class),
                Utils.findRequiredViewAsType(source,
                        R.id.ll_middle_left_light, "field 'tvLightList'", TextView.class));
    }

    /**
     * Works once: the first call nulls target, so a second call throws IllegalStateException;
     * after it, layout methods that read the lists cannot be used.
     */
    @Override
    public void unbind() {
        MainMissionLayout target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGrayList = null;
        target.tvLightList = null;
    }
}
