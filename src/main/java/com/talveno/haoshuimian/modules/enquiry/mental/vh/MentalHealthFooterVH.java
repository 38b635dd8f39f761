/*
 * Footer holder with nothing to bind: toBindData does nothing, so the footer layout shows as
 * inflated.
 */
package com.talveno.haoshuimian.modules.enquiry.mental.vh;

import android.view.View;

import com.talveno.haoshuimian.modules.command.IViewHolder;

public class MentalHealthFooterVH extends IViewHolder<Object> {
    @Override
    public void toBindData(View view, Object unit) {

    }
}
