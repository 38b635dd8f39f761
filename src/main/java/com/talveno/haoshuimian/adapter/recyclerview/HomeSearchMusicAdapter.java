/*
 * Shows relax-music search results as rows of title and subtitle, and hands the tapped row's
 * result object to the listener. Results live in the adapter's own list. setList replaces them
 * with a copy of the caller's list and clear empties it, each followed by a full refresh, so the
 * caller's list can change freely afterwards.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.HomeSearchMusicResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Relax-music results of the home search: title and subtitle per row. Starts empty; setList
 * copies the results in.
 */
public class HomeSearchMusicAdapter extends RecyclerView.Adapter<HomeSearchMusicAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(HomeSearchMusicResult result);
    }

    private final Context context;
    private final List<HomeSearchMusicResult> list = new ArrayList<>();
    private OnItemClickListener listener;

    public HomeSearchMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is treated as an empty result: the list ends up empty instead of failing.
     */
    public void setList(List<HomeSearchMusicResult> results) {
        list.clear();
        if (results != null) {
            list.addAll(results);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Same effect as setList(null).
        list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_search_result_smjt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The result object is captured for the click, so the listener receives the item itself
        // rather than an index.
        final HomeSearchMusicResult result = list.get(position);
        holder.title.setText(result.title);
        holder.subtitle.setText(result.subtitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the listener may be set after rows are bound; with none
                // set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(result);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never null, since the list is created with the adapter.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            subtitle = view.findViewById(R.id.tv_subtitle);
        }
    }
}
