/*
 * Shows replay entries in rows of the class search video layout and reports row taps through the
 * shared OnItemClickListener. The adapter keeps its own copy of the entries, filled in the
 * constructor and replaced by setLivePlayBackModels. Text colour comes from the overridable
 * getTextColor, which LivePlayBackFullAdapter changes, and each bind applies it to all three
 * texts.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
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
import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Replays listed under a closed live room: cover, title, host name and broadcast time. A row tap
 * reports its position so the screen can play that replay.
 */
public class LivePlayBackAdapter extends RecyclerView.Adapter<LivePlayBackAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned copy; edits to the caller's list never reach the rows until setLivePlayBackModels
     * runs.
     */
    private final List<LivePlayBackModel> models = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LivePlayBackAdapter(Context context, List<LivePlayBackModel> models) {
        this.context = context;
        // A null list leaves the adapter empty. There is no notify call here because no rows are
        // bound yet.
        if (models != null) {
            this.models.addAll(models);
        }
    }

    public void setLivePlayBackModels(List<LivePlayBackModel> list) {
        models.clear();
        if (list != null) {
            models.addAll(list);
        }
        // A full refresh also moves the hidden footer to the new last row, which a narrower notify
        // could miss.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Colour of the row texts; the full-screen list draws on a dark background.
     */
    protected int getTextColor() {
        return Color.parseColor("#333333");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sleep_class_search_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LivePlayBackModel model = models.get(position);
        // The placeholder covers loading, so a reused row does not keep showing another replay's
        // cover meanwhile.
        Glide.with(context).load(model.cover).placeholder(R.drawable.video_bg).into(holder.cover);
        holder.title.setText(model.title);
        holder.name.setText(model.name);
        holder.time.setText(model.zbtime);
        // Read on each bind, so a subclass override applies to every row, including recycled ones.
        holder.title.setTextColor(getTextColor());
        holder.name.setTextColor(getTextColor());
        holder.time.setTextColor(getTextColor());
        // The footer is hidden only on the last row: with 5 replays, position 4 hides it. It is
        // set both ways because holders are reused.
        holder.footer.setVisibility(position == models.size() - 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, together with the tapped view.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never null, since the list is created with the adapter.
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView name;
        final TextView time;
        final View footer;

        ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.sleep_class_search_video_img);
            title = view.findViewById(R.id.sleep_class_search_video_title);
            name = view.findViewById(R.id.sleep_class_search_video_name);
            time = view.findViewById(R.id.sleep_class_search_video_num);
            footer = view.findViewById(R.id.sleep_class_search_video_footer);
        }
    }
}
