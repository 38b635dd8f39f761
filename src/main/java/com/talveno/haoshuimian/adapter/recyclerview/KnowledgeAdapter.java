/*
 * Shows knowledge lessons as video cards through the shared VideoCardViewHolder, mapping each
 * lesson's thumb, title, content and className onto the card. Rows come from the adapter's own
 * list, which submitList replaces before a full refresh. A tap passes the bound lesson to the
 * listener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.VideoCardViewHolder;
import com.talveno.haoshuimian.model.Knowledge;

import java.util.ArrayList;
import java.util.List;

/**
 * Knowledge tab of the doctor's advice: one card per lesson with cover, title, summary and the
 * lesson's class label. A tap hands the lesson to the listener.
 */
public class KnowledgeAdapter extends RecyclerView.Adapter<VideoCardViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Knowledge.ListsBean bean);
    }

    private final Context context;
    /**
     * Owned copy; changes to the list passed to submitList do not show until it is called again.
     */
    private final List<Knowledge.ListsBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public KnowledgeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; null shows an empty list.
     */
    public void submitList(List<Knowledge.ListsBean> lessons) {
        list.clear();
        if (lessons != null) {
            list.addAll(lessons);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same card layout and holder as LiveAndVideoAdapter.
        return new VideoCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCardViewHolder holder, int position) {
        final Knowledge.ListsBean bean = list.get(position);
        // Passes null in the fifth slot, which LiveAndVideoAdapter fills with a view-count text;
        // lessons have none.
        holder.bind(bean.thumb, bean.title, bean.content, bean.className, null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; with no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Never null, since the list is created with the adapter.
        return list.size();
    }
}
