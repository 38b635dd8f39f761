/*
 * Lists reward tasks, one row per model. Each row shows a title, an icon loaded by Glide from the
 * model's icon value, the count of the first reward, and a status label picked from status and
 * content. Binding writes the position into the row view's tag, and onClick reads it back and
 * passes the view and position to the registered listener, if one is set.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.RewardModel;
import com.talveno.haoshuimian.model.TaskRewardListModel;

import java.util.List;

/**
 * task任务的适配器
 */
public class TaskTaskAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<TaskRewardListModel> models;
    private Context context;

    public TaskTaskAdapter(List<TaskRewardListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private onItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_task, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Set after the holder is built; every row shares this adapter as its listener.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // view is the same object as itemView, so the tag lands on the view that is clicked.
        viewHolder.view.setTag(position);
        TaskRewardListModel taskRewardListModel = models.get(position);
        // status must not be null. For "N", a non-empty content replaces the unfinished label with
        // that text; with empty or null content, the unfinished label shows.
        if(taskRewardListModel.status.equals("N")){
            if(!TextUtils.isEmpty(taskRewardListModel.content)){
                viewHolder.itemTaskUnFinish.setVisibility(View.GONE);
                viewHolder.itemTaskFinish.setVisibility(View.VISIBLE);
                viewHolder.itemTaskFinish.setText(taskRewardListModel.content);
            }else{
                viewHolder.itemTaskUnFinish.setVisibility(View.VISIBLE);
                viewHolder.itemTaskFinish.setVisibility(View.GONE);
            }
        }else{
            // Any status other than "N" shows the finished label with the completed text.
            viewHolder.itemTaskUnFinish.setVisibility(View.GONE);
            viewHolder.itemTaskFinish.setVisibility(View.VISIBLE);
            viewHolder.itemTaskFinish.setText("已完成");
        }
        viewHolder.itemTaskTitle.setText(taskRewardListModel.title);
        // Only the first reward is shown, and reward must hold at least one item or get(0) throws.
        // A num of 3 shows "X3".
        RewardModel rewardModel = taskRewardListModel.reward.get(0);
        viewHolder.itemTaskNumber.setText("X" + rewardModel.num);
        Glide.with(context).load(taskRewardListModel.icon).into(viewHolder.itemTaskIcon);
        // The first row hides its top connector line, and INVISIBLE keeps its space so rows stay
        // aligned. Both branches are needed because rows are recycled.
        if(position==0){
            viewHolder.itemTaskHeadLine.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.itemTaskHeadLine.setVisibility(View.VISIBLE);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, position);

        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_task_head_line)
        View itemTaskHeadLine;
        @BindView(R.id.item_task_icon)
        ImageView itemTaskIcon;
        @BindView(R.id.item_task_title)
        TextView itemTaskTitle;
        @BindView(R.id.item_task_number)
        TextView itemTaskNumber;
        @BindView(R.id.item_task_un_finish)
        TextView itemTaskUnFinish;
        @BindView(R.id.item_task_finish)
        TextView itemTaskFinish;
        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
