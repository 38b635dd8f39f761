/*
 * Turns a list of strings into rows of plain TextViews built in code rather than inflated from a
 * layout, and passes row taps on to an optional listener. The list is held by reference and only
 * read, so the owner must call a notify method after changing it.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 医嘱内容列表: 一条医嘱的每一行内容, 点击任一行交给 OnItemClickListener
 */
public class DoctorAdviceContentAdapter extends RecyclerView.Adapter<DoctorAdviceContentAdapter.ViewHolder> {
    private final List<String> contents;
    private OnItemClickListener onItemClickListener;

    public DoctorAdviceContentAdapter(List<String> contents) {
        this.contents = contents;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.parseColor("#333333"));
        // With a single argument, setTextSize takes scaled pixels (sp).
        textView.setTextSize(13);
        // Converts 4 dp to pixels: at density 3.0 the padding is 12 px above and below, and the
        // cast drops any fraction.
        int padding = (int) (4 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textView.setText(contents.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so the index reflects inserts and
                    // removals made since binding. It is RecyclerView.NO_POSITION (-1) while the
                    // row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return contents == null ? 0 : contents.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
