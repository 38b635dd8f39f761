/*
 * Connects ChartFragment's axis, description, chart list and title fields to views in the inflated
 * layout. The constructor fails if any required view is missing or has another type. unbind nulls
 * those fields once, then defers to the base binding.
 */
package com.talveno.haoshuimian.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment_ViewBinding;
import com.talveno.haoshuimian.view.chart.BarChartAxisXY;

public class ChartFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    super(target, source);

    this.target = target;

    target.lineCharAxisY = Utils.findRequiredViewAsType(source, R.id.lineCharAxisY, "field 'lineCharAxisY'", BarChartAxisXY.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.chatRcy = Utils.findRequiredViewAsType(source, R.id.chart_rcy, "field 'chatRcy'", RecyclerView.class);
    target.tv_chart_title = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tv_chart_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    // Calling unbind a second time throws instead of acting on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineCharAxisY = null;
    target.tv_desc = null;
    target.chatRcy = null;
    target.tv_chart_title = null;

    // The base-class bindings are released after this class's fields.
    super.unbind();
  }
}
