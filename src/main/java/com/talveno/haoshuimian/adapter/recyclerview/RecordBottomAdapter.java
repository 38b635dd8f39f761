/*
 * Shows a list of strings as single text rows and reports which row was tapped. The list is held
 * as passed in, and the caller maps the reported index back to it.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.adapter.recyclerview.viewholder.TextRowViewHolder;

import java.util.List;

/**
 * Choices of the bottom selection panel of the sleep diary, one text per row. A tap reports the
 * row's position.
 */
public class RecordBottomAdapter extends RecyclerView.Adapter<TextRowViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> list;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public RecordBottomAdapter(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TextRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextRowViewHolder holder, final int position) {
        // Rebinding replaces both the text and the click listener, so a reused holder reports the
        // index of the row it now shows.
        holder.text.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty panel rather than an error.
        return list == null ? 0 : list.size();
    }
}
