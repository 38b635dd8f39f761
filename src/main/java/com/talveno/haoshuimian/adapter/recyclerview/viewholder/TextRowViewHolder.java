/*
 * Builds a single-line row for a RecyclerView by inflating item_popop_list and exposing its one
 * TextView for the adapter to fill.
 */
package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;

/**
 * A one-text list row (item_popop_list) for choice lists.
 */
public class TextRowViewHolder extends RecyclerView.ViewHolder {

    public final TextView text;

    public TextRowViewHolder(ViewGroup parent) {
        // Passing the parent supplies its layout params, while false leaves attaching the row to
        // the RecyclerView itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popop_list, parent, false));
        text = itemView.findViewById(R.id.textView);
    }
}
