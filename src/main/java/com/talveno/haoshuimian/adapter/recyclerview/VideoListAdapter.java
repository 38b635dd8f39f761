/*
 * Shows the numbered episodes of a video course from VideoMainModel.ListsBean entries. setList
 * loads the data, and onBindViewHolder turns each entry into a row. A row shows its index, title
 * and play time, plus either a days-until-open label or a watched/unwatched badge, and an optional
 * chapel label with a tv_test button. Row taps and tv_test taps go to one OnItemClickListener as
 * two separate callbacks, each receiving the row's model.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VideoMainModel;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts empty, so the list shows no rows until setList is called. Only setList changes it.
     */
    private List<VideoMainModel.ListsBean> models = new ArrayList<>();

    public VideoListAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final VideoMainModel.ListsBean model = models.get(position);
        // The display number is 1-based: int addition happens before concatenation, so position 4
        // shows "5".
        holder.tv_number.setText(position + 1 + "");
        holder.tv_title.setText(model.vname);
        holder.tv_time.setText(model.playtime);
        // A locked entry ("Y") is drawn at half opacity but stays clickable, because the click
        // listeners below ignore locked.
        if ("Y".equals(model.locked)) {
            holder.container.setAlpha(0.5f);
        } else {
            holder.container.setAlpha(1f);
        }
        String open = "";
        if (!TextUtils.isEmpty(model.open)) {
            // A non-empty open must be a decimal integer, otherwise parseInt throws
            // NumberFormatException and binding fails.
            int i = Integer.parseInt(model.open);
            // For drug or evaluate entries the label stays empty, yet tv_open is still made
            // VISIBLE below, which hides the watch badge with no countdown in its place.
            if ("drug".equals(model.playtype) || "evaluate".equals(model.playtype)) {
                open = "";
            } else {
                // 1 shows the "tomorrow" text, 2 the "day after tomorrow" text, and any other
                // number n shows n with a days suffix, for example 5 gives "5天后开启".
                if (i == 1) {
                    open = "明天开启";
                } else if (i == 2) {
                    open = "后天开启";
                } else {
                    open = i + "天后开启";
                }
            }
            // The countdown and the watch badge exclude each other. Each branch sets the
            // visibility of all three views, so a recycled row never shows both.
            holder.tv_open.setVisibility(View.VISIBLE);
            holder.tv_open.setText(open);
            holder.iv_isview.setVisibility(View.GONE);
            holder.tv_isview.setVisibility(View.GONE);
        } else {
            holder.iv_isview.setVisibility(View.VISIBLE);
            holder.tv_isview.setVisibility(View.VISIBLE);
            // Only the exact value "Y" counts as watched. null or any other value shows the
            // unwatched text and icon.
            if ("Y".equals(model.isview)) {
                holder.tv_isview.setText("已观看");
                holder.iv_isview.setImageResource(R.drawable.ic_video_seed);
            } else {
                holder.tv_isview.setText("未观看");
                holder.iv_isview.setImageResource(R.drawable.ic_video_not_seed);
            }
            holder.tv_open.setVisibility(View.GONE);
        }

        // The chapel label and the tv_test button appear and disappear together, depending only on
        // whether chapel is empty.
        if (TextUtils.isEmpty(model.chapel)) {
            holder.tv_test.setVisibility(View.GONE);
            holder.tv_chapel.setVisibility(View.GONE);
        } else {
            holder.tv_chapel.setText(model.chapel);
            holder.tv_chapel.setVisibility(View.VISIBLE);
            holder.tv_test.setVisibility(View.VISIBLE);
        }

        // The model is captured at bind time, so a click reports the entry this row was last bound
        // to, not a position index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(model);
                }
            }
        });
        // Tapping tv_test goes to onViewClick and not to the row's onItemClick, so a listener can
        // tell the two taps apart.
        holder.tv_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onViewClick(view, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onViewClick(View view, VideoMainModel.ListsBean model);

        void onItemClick(VideoMainModel.ListsBean model);
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the argument don't
     * affect it. A null argument makes addAll throw NullPointerException. The full refresh rebinds
     * every visible row.
     */
    public void setList(List<VideoMainModel.ListsBean> list) {
        models.clear();
        models.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_isview)
        TextView tv_isview;
        @BindView(R.id.tv_chapel)
        TextView tv_chapel;
        @BindView(R.id.tv_test)
        TextView tv_test;
        @BindView(R.id.iv_isview)
        ImageView iv_isview;
        @BindView(R.id.container)
        ConstraintLayout container;
        @BindView(R.id.tv_open)
        TextView tv_open;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
