/*
 * Fills the seven view fields of SleepChartFragment from a source view and sets them back to null
 * on unbind.
 */
package com.talveno.haoshuimian.modules.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.chart.BarChartAxisXY;

public class SleepChartFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SleepChartFragment target;

    /**
     * Only this two-argument form exists, so the caller supplies the fragment's root view; every
     * lookup is required, so a missing id or a wrong view type throws during binding.
     */
    public SleepChartFragment_ViewBinding(SleepChartFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.score_reciclerview, "field 'recyclerView'", RecyclerView.class);
        target.lineCharAxisY = Utils
                .findRequiredViewAsType(source, R.id.lineCharAxisY, "field 'lineCharAxisY'", BarChartAxisXY.class);
        target.chatRcy = Utils
                .findRequiredViewAsType(source, R.id.chart_rcy, "field 'chatRcy'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils
                .findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubTitle'", TextView.class);
        target.llNoData = Utils
                .findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rlShowBar = Utils
                .findRequiredViewAsType(source, R.id.rl_show_bar, "field 'rlShowBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SleepChartFragment target = this.target;
        // A second unbind throws; the target is cleared before the fields so that repeat calls are
        // detected, and super.unbind runs last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are null from here on, so any code that touches them must run only while the
        // fragment is bound.
        target.recyclerView = null;
        target.lineCharAxisY = null;
        target.chatRcy = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.llNoData = null;
        target.rlShowBar = null;

        super.unbind();
    }
}
