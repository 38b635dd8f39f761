/*
 * Lists videos from a search. Each row shows a Glide-loaded thumbnail, title, doctor name and play
 * count, with a footer view under every row except the last. Clicks work through tags:
 * onCreateViewHolder registers the adapter as each row's click listener, onBindViewHolder writes
 * the current position into the row's tag, and onClick reads it back and forwards the view and
 * position to an optional listener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.SleepClassVideoModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class SleepClassSearchVideoAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<SleepClassVideoModel> models;
    private OnItemClickListener onItemClickListener;

    public SleepClassSearchVideoAdapter(List<SleepClassVideoModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    /**
     * onClick reads this field at tap time, so a listener set after rows are bound still receives
     * taps, and null silences them.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_search_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Set once per created row, so rebinding a recycled row does not add listeners.
        view.setOnClickListener(this);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This tag must be rewritten on every bind because onClick reads it as the row's current
        // position.
        viewHolder.view.setTag(position);
        SleepClassVideoModel model = models.get(position);
        Glide.with(context).load(model.thumb).into(viewHolder.sleepClassSearchVideoImg);
        viewHolder.sleepClassSearchVideoTitle.setText(model.title);
        viewHolder.sleepClassSearchVideoName.setText(model.doctor_name);
        viewHolder.sleepClassSearchVideoNum.setText(model.playnum);

        // Only the final row hides its footer. With 3 models, positions 0 and 1 show it and
        // position 2 hides it. After items are appended, the former last row keeps its hidden
        // footer until it is rebound.
        if (models.size() - 1 == position) {
            viewHolder.sleepClassSearchVideoFooter.setVisibility(View.GONE);
        } else {
            viewHolder.sleepClassSearchVideoFooter.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must not be null.
        return models.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer written by onBindViewHolder, which is the position from the row's
        // latest bind.
        int position = (int) view.getTag();
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(view, position);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sleep_class_search_video_img)
        MyImageView sleepClassSearchVideoImg;
        @BindView(R.id.sleep_class_search_video_title)
        TextView sleepClassSearchVideoTitle;
        @BindView(R.id.sleep_class_search_video_name)
        TextView sleepClassSearchVideoName;
        @BindView(R.id.sleep_class_search_video_num)
        TextView sleepClassSearchVideoNum;
        @BindView(R.id.sleep_class_search_video_footer)
        View sleepClassSearchVideoFooter;
        /**
         * This is the same view as itemView, stored so onBindViewHolder can tag it with the
         * position.
         */
        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定义接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
