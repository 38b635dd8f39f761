/*
 * Lists WskxHistoryModel rows in the item_medicine_remind_time layout, showing realname and a time
 * range built from starttime and endtime. The list is held as passed in. A tap passes the row's
 * bound position and its roundid to the optional listener.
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

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.WskxHistoryModel;

import java.util.List;

/**
 * Past rounds of the card test: who took it and when. A tap reports the position and the round
 * id.
 */
public class WskxCardHistoryAdapter extends RecyclerView.Adapter<WskxCardHistoryAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, String id);
    }

    private final List<WskxHistoryModel> models;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public WskxCardHistoryAdapter(List<WskxHistoryModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_medicine_remind_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final WskxHistoryModel model = models.get(position);
        // realname is set as is; a null value leaves the text empty.
        holder.name.setText(model.realname);
        // A null start becomes empty so the concatenation below never prints "null".
        String time = model.starttime == null ? "" : model.starttime;
        // The end is added only when non-empty: start "S" with end "E" shows "S - E", start "S"
        // with no end shows "S", and a null start with end "E" shows " - E".
        if (!TextUtils.isEmpty(model.endtime)) {
            time = time + " - " + model.endtime;
        }
        holder.time.setText(time);
        // Captures the model itself, so the id sent is the roundid of the row as it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, model.roundid);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return models == null ? 0 : models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            time = view.findViewById(R.id.tv_time);
        }
    }
}
