/*
 * Lists the legend entries of one breath pie chart, one row per SleepBreathPieModel, in the order
 * of the list it is given. SleepReportBreathAdapter builds one of these per chart with the same
 * option list it draws slices from, so each row's colour matches a slice. Options with zero
 * percent still get a row here even though they have no slice.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.SleepBreathPieModel;
import com.talveno.haoshuimian.R;

import java.util.List;

public class SleepReportBreathChildAdapter extends RecyclerView.Adapter {

    private List<SleepBreathPieModel> option;
    private Context context;

    public SleepReportBreathChildAdapter(List<SleepBreathPieModel> option, Context context) {
        this.option = option;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sleep_report_breath_child, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SleepBreathPieModel pieModel = option.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // a bad colour in any option fails this row's bind.
        holder.itemSleepReportChildHead.setBackgroundColor(Color.parseColor(pieModel.color));
        holder.itemSleepReportChildTitle.setText(pieModel.title);
    }

    @Override
    public int getItemCount() {
        // The option list is held by reference, so changes to it show only after a notify call or
        // after the parent row is rebound.
        return option.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sleep_report_child_head)
        View itemSleepReportChildHead;
        @BindView(R.id.item_sleep_report_child_title)
        TextView itemSleepReportChildTitle;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
