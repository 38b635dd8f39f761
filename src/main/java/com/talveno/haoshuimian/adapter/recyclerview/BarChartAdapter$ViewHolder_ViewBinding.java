/*
 * Connects the bar chart row holder's five views by id: the count and label text, the value bar,
 * the full-height background bar and the point image. The constructor assigns them from the
 * inflated row and unbind nulls them, so unbind must follow construction.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class BarChartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BarChartAdapter.ViewHolder target;

    public BarChartAdapter$ViewHolder_ViewBinding(BarChartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.barChartSelectNum = Utils.findRequiredViewAsType(source, R.id.bar_chart_select_num, "field 'barChartSelectNum'", TextView.class);
        // Both bars are fetched as plain View, so any view type at these ids satisfies the fields.
        target.barChartBar = Utils.findRequiredView(source, R.id.bar_chart_bar, "field 'barChartBar'");
        target.barChartBig = Utils.findRequiredView(source, R.id.bar_chart_big, "field 'barChartBig'");
        target.barChartName = Utils.findRequiredViewAsType(source, R.id.bar_chart_name, "field 'barChartName'", TextView.class);
        target.img_bar_chart_point = Utils.findRequiredViewAsType(source, R.id.img_bar_chart_point, "field 'img_bar_chart_point'", ImageView.class);
    }

    @Override
    public void unbind() {
        BarChartAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChartSelectNum = null;
        target.barChartBar = null;
        target.barChartBig = null;
        target.barChartName = null;
        target.img_bar_chart_point = null;
    }
}
