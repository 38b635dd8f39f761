/*
 * Binds each BuyVideoModel's title into a row of the music purchase layout. The list is held by
 * reference, so the caller must call a notify method after changing it.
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
import com.talveno.haoshuimian.model.BuyVideoModel;

import java.util.List;

/**
 * Lists the training videos a purchase unlocks, one title per row, in the same row layout as the
 * music purchase list.
 */
public class BuyVideoAdapter extends RecyclerView.Adapter<BuyVideoAdapter.ViewHolder> {

    /**
     * Not copied. It may be null, which getItemCount treats as empty, so onBindViewHolder only
     * runs when the list is non-null.
     */
    private final List<BuyVideoModel> models;
    private final Context context;

    public BuyVideoAdapter(List<BuyVideoModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the title is set, so any other views in the shared row layout keep their layout
        // defaults.
        holder.title.setText(models.get(position).title);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.buy_music_title);
        }
    }
}
