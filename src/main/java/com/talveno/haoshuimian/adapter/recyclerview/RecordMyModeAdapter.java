/*
 * Lists ChoiceDiarytypeModel entries in a single row layout and marks each entry whose isuse is
 * "1". Each row root carries its position as its tag. The adapter itself is the row click listener
 * and forwards that position to OnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.ChoiceDiarytypeModel;
import com.talveno.haoshuimian.R;

import java.util.List;

public class RecordMyModeAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<ChoiceDiarytypeModel> models;
    private OnItemClickListener onItemClickListener;

    public RecordMyModeAdapter(List<ChoiceDiarytypeModel> models) {
        this.models = models;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_my_mode, parent, false);
        // One listener, the adapter, serves all rows; rows are told apart by the position tag set
        // during bind.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.view.setTag(position);
        ChoiceDiarytypeModel model = models.get(position);
        // The divider above the first row is hidden but keeps its space, since INVISIBLE still
        // takes part in layout, unlike GONE.
        if (position == 0) {
            viewHolder.itemRecordMyModeLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.itemRecordMyModeLine.setVisibility(View.VISIBLE);
        }
        viewHolder.itemRecordMyModeTitle.setText(model.title);
        // Selected entries get the first color and a visible check container. Every other entry
        // resets both, which recycled rows need.
        if (model.isuse.equals("1")) {
            viewHolder.itemRecordMyModeTitle.setTextColor(Color.parseColor("#603FF2"));
            viewHolder.itemRecordMyModeOkShow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemRecordMyModeTitle.setTextColor(Color.parseColor("#251848"));
            viewHolder.itemRecordMyModeOkShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The position comes from the last bind of this view, so it only matches the list if
            // changes were announced to the adapter.
            int position = (int) v.getTag();
            onItemClickListener.OnItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_record_my_mode_line)
        View itemRecordMyModeLine;
        @BindView(R.id.item_record_my_mode_title)
        TextView itemRecordMyModeTitle;
        @BindView(R.id.item_record_my_mode_ok_show)
        LinearLayout itemRecordMyModeOkShow;
        public View view;

        ViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
