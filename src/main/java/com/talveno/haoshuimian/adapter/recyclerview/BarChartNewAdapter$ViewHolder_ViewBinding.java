/*
 * Connects the new bar chart row holder's eight views by id, including the rotated label, the
 * selection panel and three nested layouts used to size the row. The constructor fills each field
 * from the inflated row and fails if a required id is missing from the layout. unbind nulls them
 * all again.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.TextView.RotateTextView;

public class BarChartNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BarChartNewAdapter.ViewHolder target;

    public BarChartNewAdapter$ViewHolder_ViewBinding(BarChartNewAdapter.ViewHolder target,
                                                     View source) {
        this.target = target;

        target.barChartSelectNum = Utils.findRequiredViewAsType(source, R.id.bar_chart_select_num, "field 'barChartSelectNum'", TextView.class);
        target.barChartSelectShow = Utils.findRequiredViewAsType(source, R.id.bar_chart_select_show, "field 'barChartSelectShow'", LinearLayout.class);
        target.barChartBar = Utils.findRequiredView(source, R.id.bar_chart_bar, "field 'barChartBar'");
        target.barChartBig = Utils.findRequiredView(source, R.id.bar_chart_big, "field 'barChartBig'");
        // The label is read as RotateTextView, so the layout must use that view type at this id.
        target.barChartName = Utils.findRequiredViewAsType(source, R.id.bar_chart_name, "field 'barChartName'", RotateTextView.class);
        target.llLayoutOuter = Utils.findRequiredViewAsType(source, R.id.ll_layout_outer, "field 'llLayoutOuter'", LinearLayout.class);
        target.llBarChat = Utils.findRequiredViewAsType(source, R.id.ll_bar_chart, "field 'llBarChat'", LinearLayout.class);
        // Both the single-item and the multi-item row layouts are bound through this class, so
        // each must contain every id here.
        target.llBarChatBig = Utils.findRequiredViewAsType(source, R.id.ll_bar_chat_big, "field 'llBarChatBig'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BarChartNewAdapter.ViewHolder target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.barChartSelectNum = null;
        target.barChartSelectShow = null;
        target.barChartBar = null;
        target.barChartBig = null;
        target.barChartName = null;
        target.llLayoutOuter = null;
        target.llBarChat = null;
        target.llBarChatBig = null;
    }
}
