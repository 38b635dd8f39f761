/*
 * Holds its own list of CbtiTrend.Trend rows. setList fills it by clearing and redrawing
 * everything; addList grows it by appending and notifying only the inserted range, so existing
 * rows keep their state and scroll position. Each row shows the head picture, the othername text,
 * the content and the time. Taps report the holder's current adapter position, and callers fetch
 * the tip with getItem.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.CbtiTrend;

import java.util.ArrayList;
import java.util.List;

/**
 * Users' tips under a training video: head picture, name, text and time. setList replaces the
 * rows (first page), addList appends a further page. A tap reports the position.
 */
public class TrainVideoTipsAdapter extends RecyclerView.Adapter<TrainVideoTipsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty and is never null; both setList and addList copy elements into it rather than
     * keeping the caller's list.
     */
    private final List<CbtiTrend.Trend> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public TrainVideoTipsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<CbtiTrend.Trend> trends) {
        list.clear();
        if (trends != null) {
            list.addAll(trends);
        }
        notifyDataSetChanged();
    }

    public void addList(List<CbtiTrend.Trend> trends) {
        // A null or empty page changes nothing and sends no notification.
        if (trends == null || trends.isEmpty()) {
            return;
        }
        // The old size is where the new rows start; for example, 10 rows plus a page of 5 notifies
        // inserts at positions 10 to 14.
        int start = list.size();
        list.addAll(trends);
        notifyItemRangeInserted(start, trends.size());
    }

    /**
     * Throws for an index outside 0 to size minus 1, as List.get does.
     */
    public CbtiTrend.Trend getItem(int position) {
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_train_video_tips_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CbtiTrend.Trend trend = list.get(position);
        Glide.with(context).load(trend.headpic).placeholder(R.drawable.doctor_icon)
                .error(R.drawable.doctor_icon).into(holder.head);
        holder.name.setText(trend.othername);
        holder.content.setText(trend.content);
        holder.time.setText(trend.time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at bind, because rows may move after
                // binding. NO_POSITION is returned while the data has changed but layout has not
                // caught up, or when the row has been removed; in that case the call is skipped.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView content;
        final TextView time;

        ViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.img_head);
            name = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
            time = view.findViewById(R.id.tv_time);
            // The list only reads tips; deleting happens on the detail page.
            view.findViewById(R.id.iv_video_comment_delete).setVisibility(View.GONE);
        }
    }
}
