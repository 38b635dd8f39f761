/*
 * Shows a list of RecordModel rows in a RecyclerView with three row layouts, chosen by each
 * model's position string. getItemViewType maps that string to a code, onCreateViewHolder inflates
 * one layout per code, and onBindViewHolder fills the matching holder. Answer rows report taps by
 * adapter position through OnItemClickListener, and the "middle" row calls OnMiddleClickListener.
 * The models list is stored as given, so callers that change it must notify the adapter
 * themselves.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.R;

import java.util.List;

public class RecordMoreAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<RecordModel> models;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private OnMiddleClickListener onMiddleClickListener;

    public RecordMoreAdapter(List<RecordModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnMiddleClickListener(OnMiddleClickListener onMiddleClickListener) {
        this.onMiddleClickListener = onMiddleClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Codes come from getItemViewType. Code 3, for any position value other than title or middle,
     * gets the answer row with this adapter as its click listener. Code 1 ("title") gets a holder
     * with no bound fields. Every other code, which from getItemViewType can only be 2 ("middle"),
     * gets ViewHolder3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_child, parent, false);
            view.setOnClickListener(this);
            return new ViewHolder1(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_other1, parent, false);
            return new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_other2, parent, false);
            return new ViewHolder3(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder = (ViewHolder1) holder;
            // The tag carries the bound position so onClick can read it back. It is rewritten on
            // every bind because recycled views move between positions.
            viewHolder.view.setTag(position);
            RecordModel model = models.get(position);
            if (!TextUtils.isEmpty(model.title)) {
                viewHolder.itemRecordTitle.setText(model.title);
            } else {
                // Cleared explicitly so a recycled view does not keep the previous row's title.
                viewHolder.itemRecordTitle.setText("");
            }
            if (!TextUtils.isEmpty(model.answer)) {
                // unit holds one or two parts separated by "|", and the literal compared here
                // means no unit is appended. With one part, answer "8" and unit "h" show "8h".
                // With two parts, answer "7|30" and unit "h|min" are interleaved as "7h30min".
                if (!model.unit.equals("无")) {
                    String[] unit = model.unit.split("\\|");
                    if (unit.length == 1) {
                        viewHolder.itemRecordAnswer.setText(model.answer + unit[0]);
                    }
                    if (unit.length == 2) {
                        String[] answer = model.answer.split("\\|");
                        viewHolder.itemRecordAnswer.setText(answer[0] + unit[0] + answer[1] + unit[1]);
                    }
                } else {
                    viewHolder.itemRecordAnswer.setText(model.answer);
                }
            } else {
                // A null or empty answer shows a placeholder instead of leaving the recycled text.
                viewHolder.itemRecordAnswer.setText("- -");
            }
        }
        if (holder instanceof ViewHolder3) {
            ViewHolder3 viewHolder = (ViewHolder3) holder;
            viewHolder.itemRecordOtherContent.setText(models.get(position).content);
            // A fresh listener is set on each bind. It reads onMiddleClickListener only at tap
            // time, so setting the listener after binding still takes effect.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMiddleClickListener != null) {
                        onMiddleClickListener.onMiddleClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer stored in onBindViewHolder, unboxed here; with no listener
            // set, the tag is never read.
            int position = (int) v.getTag();
            onItemClickListener.OnItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public interface OnMiddleClickListener {
        void onMiddleClick();
    }

    /**
     * Any position value other than "title" or "middle" yields 3, the answer row.
     */
    @Override
    public int getItemViewType(int position) {
        if (models.get(position).position.equals("title")) {
            return 1;
        } else if (models.get(position).position.equals("middle")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Answer row. view keeps the row root so the bind step can set the position tag on the same
     * view that carries the click listener.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.item_record_title)
        TextView itemRecordTitle;
        @BindView(R.id.item_record_answer)
        TextView itemRecordAnswer;
        public View view;

        ViewHolder1(@NonNull View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind finds no annotated fields here, and onBindViewHolder sets no data on this
     * holder.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        ViewHolder2(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.item_record_other_content)
        TextView itemRecordOtherContent;
        public View view;

        ViewHolder3(@NonNull View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
