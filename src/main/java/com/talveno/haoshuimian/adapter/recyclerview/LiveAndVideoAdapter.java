/*
 * Binds video items into cards through VideoCardViewHolder, the same holder KnowledgeAdapter uses,
 * and builds a view-count text when the item has one. The list is held by reference. A tap reports
 * the row position to the optional listener, and the screen looks up the item itself.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.VideoCardViewHolder;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;

import java.util.List;

/**
 * Video cards of the two-column grid on the live and video screen: cover, title, description,
 * type label and view count. A card tap reports its position.
 */
public class LiveAndVideoAdapter extends RecyclerView.Adapter<VideoCardViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<VideoFragmentModel> models;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public LiveAndVideoAdapter(List<VideoFragmentModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VideoCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCardViewHolder holder, final int position) {
        VideoFragmentModel model = models.get(position);
        // Example: viewnum "120" gives "120人浏览". A null or empty viewnum passes null, so the card
        // never shows "null人浏览".
        holder.bind(model.thumb, model.title, model.description, model.typename,
                TextUtils.isEmpty(model.viewnum) ? null : model.viewnum + "人浏览");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // This is the position captured when the holder was last bound.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return models == null ? 0 : models.size();
    }
}
