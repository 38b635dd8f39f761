/*
 * Shows a list of breath-report sections. Each row has a title, an optional description, and
 * either a pie chart with its legend list or an empty-state panel. onBindViewHolder reads one
 * SleepBreathDetailModel per row. When the total is not "0", it turns the options into pie slices
 * and hands the same option list to a nested SleepReportBreathChildAdapter for the legend.
 * ButterKnife fills the ViewHolder's fields through the generated binding class when a holder is
 * created.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.SleepBreathDetailModel;
import com.talveno.haoshuimian.MVP.model.SleepBreathPieModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.chart.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class SleepReportBreathAdapter extends RecyclerView.Adapter {

    private List<SleepBreathDetailModel> lists;
    private Context context;

    public SleepReportBreathAdapter(List<SleepBreathDetailModel> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sleep_report_breath, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SleepBreathDetailModel detailModel = lists.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.itemSleepReportTitle.setText(detailModel.title);
        // Both visibility branches are needed because a recycled holder keeps whatever visibility
        // the last row bound to it set.
        if (TextUtils.isEmpty(detailModel.desc)) {
            holder.itemSleepReportContent.setVisibility(View.GONE);
        } else {
            holder.itemSleepReportContent.setVisibility(View.VISIBLE);
            holder.itemSleepReportContent.setText(detailModel.desc);
        }
        // Total is compared as a string, so only exactly "0" selects the empty panel; a value such
        // as "0.0" still draws the chart.
        if (detailModel.total.equals("0")) {
            holder.itemSleepReportShow.setVisibility(View.GONE);
            holder.itemSleepReportNoShow.setVisibility(View.VISIBLE);
        } else {
            holder.itemSleepReportShow.setVisibility(View.VISIBLE);
            holder.itemSleepReportNoShow.setVisibility(View.GONE);

            List<PieChartView.PieceDataHolder> pieceDataHolders = new ArrayList<>();
            for (int j = 0; j < detailModel.option.size(); j++) {
                SleepBreathPieModel pie = detailModel.option.get(j);
                // Float.parseFloat throws on a percent that is not a number, which fails the whole
                // bind. Slices at or below zero are left out of the chart but still appear in the
                // legend list below.
                float percent = Float.parseFloat(pie.percent);
                if (percent > 0) {
                    if (pie.tag.equals("1")) {
                        // The label truncates rather than rounds: a percent of "37.6" gives a 37.6
                        // slice labelled "37%". Tag "1" passes false as the last flag, and any
                        // other tag passes true.
                        pieceDataHolders.add(new PieChartView.PieceDataHolder(percent, Color.parseColor(pie.color), (int) percent + "%", false));
                    } else {
                        pieceDataHolders.add(new PieChartView.PieceDataHolder(percent, Color.parseColor(pie.color), (int) percent + "%", true));
                    }
                }

            }
            holder.itemSleepReportPie.setMarkerLineLength(50);
            holder.itemSleepReportPie.setData(pieceDataHolders);


            // A new layout manager and child adapter are made on every bind, so the nested list
            // always shows the current row's full option list, zero-percent entries included.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.itemSleepReportPieRcy.setLayoutManager(manager);
            SleepReportBreathChildAdapter adapter = new SleepReportBreathChildAdapter(detailModel.option, context);
            holder.itemSleepReportPieRcy.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sleep_report_title)
        TextView itemSleepReportTitle;
        @BindView(R.id.item_sleep_report_content)
        TextView itemSleepReportContent;
        @BindView(R.id.item_sleep_report_pie)
        PieChartView itemSleepReportPie;
        @BindView(R.id.item_sleep_report_pie_rcy)
        RecyclerView itemSleepReportPieRcy;
        @BindView(R.id.item_sleep_report_show)
        LinearLayout itemSleepReportShow;
        @BindView(R.id.item_sleep_report_no_show)
        LinearLayout itemSleepReportNoShow;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
