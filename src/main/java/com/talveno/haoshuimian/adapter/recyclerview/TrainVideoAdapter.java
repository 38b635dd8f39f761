/*
 * Shows training stages as rows, each with a title and a nested vertical list of lessons driven by
 * a new TrainVideoChildAdapter built on every bind. A stage whose info.open is non-empty is
 * locked: it shows how many days remain until it opens, and its child adapter gets no click
 * listener. An unlocked stage shows an already-seen mark when info.isview is "Y". It also forwards
 * each lesson click, reduced to its model, to the listener set on this adapter.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VideoClassModel;
import com.talveno.haoshuimian.model.VideoParentModel;

import java.util.List;

/**
 * 训练课程视频课程按钮的适配器
 */
public class TrainVideoAdapter extends RecyclerView.Adapter {

    private List<VideoParentModel> models;
    private Context context;
    /**
     * Read when a lesson is clicked, not when a row is bound, so it may be set after binding;
     * while null, clicks do nothing.
     */
    private TrainVideoAdapter.setOnItemclickListener onItemclickListener;

    public void setOnItemclickListener(TrainVideoAdapter.setOnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }

    public TrainVideoAdapter(List<VideoParentModel> models, Context context) {
        this.models = models;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        VideoParentModel videoParentModel = models.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the last row shows view3; the else branch undoes it on recycled rows.
        if ((position == (models.size() - 1))) {
            viewHolder.view3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view3.setVisibility(View.GONE);
        }
        viewHolder.tvClassStep.setText(videoParentModel.info.title);
        //初始化子rec
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A new layout manager and child adapter replace the previous ones on each bind, so a
        // recycled row never keeps another stage's lessons.
        viewHolder.ll_class_rcv.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the outer list.
        viewHolder.ll_class_rcv.setNestedScrollingEnabled(false);

        final TrainVideoChildAdapter childAdapter = new TrainVideoChildAdapter(videoParentModel.lists, context);
        viewHolder.ll_class_rcv.setAdapter(childAdapter);

        //判断是否有open值
        if (!TextUtils.isEmpty(videoParentModel.info.open)) {
            viewHolder.trainVideoDayShow.setVisibility(View.VISIBLE);
            viewHolder.tvAlreadySeen.setVisibility(View.GONE);
            // open must be integer text, or parseInt throws NumberFormatException. 1 gives "明天开启",
            // 2 gives "后天开启", and e.g. 5 gives "5天后开启".
            int openInt = Integer.parseInt(videoParentModel.info.open);
            String time;
            if (openInt == 1) {
                time = "明天开启";
            } else if (openInt == 2) {
                time = "后天开启";
            } else {
                time = openInt + "天后开启";
            }
            viewHolder.trainVideoDayTime.setText(time);
            //在阻塞期点击无效
            childAdapter.setOnItemClickListener(null);
        } else {
            // isview must not be null here; any value other than "Y" hides the mark.
            viewHolder.trainVideoDayShow.setVisibility(View.GONE);
            if (videoParentModel.info.isview.equals("Y")) {
                viewHolder.tvAlreadySeen.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAlreadySeen.setVisibility(View.GONE);
            }
            // Only the model is passed on; the child's separate type, did, major_type and url
            // values are dropped.
            childAdapter.setOnItemClickListener(new TrainVideoChildAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String type, String did, String major_type, String url, VideoClassModel model) {
                    if (onItemclickListener != null) {
                        onItemclickListener.onItemClick(model);
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public interface setOnItemclickListener {
        void onItemClick(VideoClassModel model);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_step)
        TextView tvClassStep;
        @BindView(R.id.train_video_day_time)
        TextView trainVideoDayTime;
        @BindView(R.id.train_video_day_show)
        LinearLayout trainVideoDayShow;
        @BindView(R.id.tv_already_seen)
        TextView tvAlreadySeen;
        @BindView(R.id.ll_class_step)
        LinearLayout llClassStep;
        @BindView(R.id.ll_class_rcv)
        RecyclerView ll_class_rcv;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.view3)
        View view3;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
