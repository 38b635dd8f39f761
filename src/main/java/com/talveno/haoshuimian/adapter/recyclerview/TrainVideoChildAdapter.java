/*
 * Lists the lessons of one training stage. Each row has an icon chosen by the lesson type, its
 * name, an optional play time and an optional status text. The adapter is the click listener of
 * every row: binding stores the position in the row's tag, and a click looks the model up at that
 * position. It then passes the model's type, did, major_type and url, plus the model itself, to
 * the listener. With no listener set, clicks are ignored.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VideoClassModel;

import java.util.List;

public class TrainVideoChildAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<VideoClassModel> models;
    private Context context;
    /**
     * Null by default; TrainVideoAdapter sets it to null for locked stages.
     */
    private OnItemClickListener onItemClickListener;

    public TrainVideoChildAdapter(List<VideoClassModel> models, Context context) {
        this.models = models;
        this.context = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_video_child, parent, false);
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VideoClassModel videoClassModel = models.get(position);
        // Reset on every bind so a recycled row reports its current position.
        viewHolder.view.setTag(position);
        // type must not be null. html and html2 share the guide icon, and any type other than
        // html, html2, video or music gets the test icon.
        if (videoClassModel.type.equals("html") || videoClassModel.type.equals("html2")) {
            viewHolder.imgBottom.setImageResource(R.drawable.train_video_guide);
        } else if (videoClassModel.type.equals("video")) {
            viewHolder.imgBottom.setImageResource(R.drawable.train_video_play);
        } else if (videoClassModel.type.equals("music")) {
            viewHolder.imgBottom.setImageResource(R.drawable.train_video_music);
        } else {
            viewHolder.imgBottom.setImageResource(R.drawable.train_video_test);
        }
        viewHolder.tvBottomTitle.setText(videoClassModel.vname);
        // An empty or null playtime hides the time row and clears its text, so a recycled row
        // shows no old value.
        if (TextUtils.isEmpty(videoClassModel.playtime)) {
            viewHolder.llTimeBottom.setVisibility(View.GONE);
            viewHolder.trainVideoTimeBottom.setText("");
        } else {
            viewHolder.llTimeBottom.setVisibility(View.VISIBLE);
            viewHolder.trainVideoTimeBottom.setText(videoClassModel.playtime);
        }
        // A non-empty status is shown as given.
        if (TextUtils.isEmpty(videoClassModel.status)) {
            viewHolder.tvAlreadyTest.setVisibility(View.GONE);
        } else {
            viewHolder.tvAlreadyTest.setVisibility(View.VISIBLE);
            viewHolder.tvAlreadyTest.setText(videoClassModel.status);
        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            int position = (int) view.getTag();
            // Reads the list at click time, so the tagged position must still be in range of
            // models.
            VideoClassModel model = models.get(position);
            onItemClickListener.onItemClick(model.type, model.did, model.major_type, model.url, model);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String type, String did, String major_type, String url, VideoClassModel model);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_bottom)
        ImageView imgBottom;
        @BindView(R.id.ll_time_bottom)
        LinearLayout llTimeBottom;
        @BindView(R.id.tv_bottom_title)
        TextView tvBottomTitle;
        @BindView(R.id.tv_already_test)
        TextView tvAlreadyTest;
        /**
         * Same object as itemView; it carries the position tag.
         */
        View view;
        @BindView(R.id.train_video_time_bottom)
        TextView trainVideoTimeBottom;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
