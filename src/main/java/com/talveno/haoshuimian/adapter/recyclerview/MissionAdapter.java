/*
 * Shows a list of tasks, each with a title, a finished marker, up to two reward slots and an
 * optional extra text line. onCreateViewHolder inflates item_mission and has ButterKnife fill the
 * holder's fields, onBindViewHolder writes one TaskRewardListModel into them, and the adapter
 * itself handles row clicks. Each bind stores the row position as the row view's tag, and onClick
 * reads that tag back to tell the listener which row was tapped.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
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
import com.talveno.haoshuimian.model.RewardModel;
import com.talveno.haoshuimian.model.TaskRewardListModel;

import java.util.List;

/**
 * 任务列表适配器
 */
public class MissionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    //我们想要返回的数据
    private List<TaskRewardListModel> models;
    private Context context;
    /**
     * May be null, in which case onClick does nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MissionAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked row view and the position read from its tag.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * 构造函数（给数据）
     *
     * @param models
     */
    public MissionAdapter(List<TaskRewardListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mission, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One adapter-wide click handler serves every row and tells rows apart by the tag set
        // during bind.
        view.setOnClickListener(this);
        return holder;
    }

    //将对应View和真实数据建立联系
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        // Rewritten on every bind so a recycled row reports its newest position; onClick relies on
        // this tag being an Integer.
        viewHolder.view.setTag(position);

        TaskRewardListModel taskRewardListModel = models.get(position);
        // Only the status "N" hides the finished marker; any other status value shows it.
        if (taskRewardListModel.status.equals("N")) {
            viewHolder.itemMissionFinishImg.setVisibility(View.GONE);
        } else {
            viewHolder.itemMissionFinishImg.setVisibility(View.VISIBLE);
        }
        viewHolder.itemMissionTitle.setText(taskRewardListModel.title);

        // The first reward fills the first slot: wallet and coin show their icon and an
        // "x"-prefixed count, e.g. num 5 shows "x5", while vip hides the icon and shows num with
        // no prefix.
        RewardModel rewardModel = taskRewardListModel.reward.get(0);
        switch (rewardModel.type) {
            case "wallet":
                viewHolder.itemMissionSmbImg.setVisibility(View.VISIBLE);
                viewHolder.itemMissionSmbImg.setImageResource(R.drawable.j_bi);
                viewHolder.itemMissionSmbNumber.setTextColor(Color.parseColor("#FFCB08"));
                viewHolder.itemMissionSmbNumber.setText("x" + rewardModel.num);
                break;
            case "vip":
                viewHolder.itemMissionSmbImg.setVisibility(View.GONE);
                viewHolder.itemMissionSmbNumber.setTextColor(Color.parseColor("#FFCB08"));
                viewHolder.itemMissionSmbNumber.setText(rewardModel.num);
                break;
            case "coin":
                viewHolder.itemMissionSmbImg.setVisibility(View.VISIBLE);
                viewHolder.itemMissionSmbImg.setImageResource(R.drawable.z_bi);
                viewHolder.itemMissionSmbNumber.setTextColor(Color.parseColor("#7A4FD1"));
                viewHolder.itemMissionSmbNumber.setText("x" + rewardModel.num);
                break;
        }
        // Exactly one reward hides the second slot; with two or more, the second reward fills it
        // by the same rules as the first, and any rewards after the second are not shown.
        if (taskRewardListModel.reward.size() == 1) {
            viewHolder.itemMissionRmbShow.setVisibility(View.GONE);
        } else {
            viewHolder.itemMissionRmbShow.setVisibility(View.VISIBLE);
            RewardModel rewardModel2 = taskRewardListModel.reward.get(1);
            switch (rewardModel2.type) {
                case "wallet":
                    viewHolder.itemMissionRmbImg.setVisibility(View.VISIBLE);
                    viewHolder.itemMissionRmbImg.setImageResource(R.drawable.j_bi);
                    viewHolder.itemMissionRmbNumber.setTextColor(Color.parseColor("#FFCB08"));
                    viewHolder.itemMissionRmbNumber.setText("x" + rewardModel2.num);
                    break;
                case "vip":
                    viewHolder.itemMissionRmbImg.setVisibility(View.GONE);
                    viewHolder.itemMissionRmbNumber.setTextColor(Color.parseColor("#FFCB08"));
                    viewHolder.itemMissionRmbNumber.setText(rewardModel2.num);
                    break;
                case "coin":
                    viewHolder.itemMissionRmbImg.setVisibility(View.VISIBLE);
                    viewHolder.itemMissionRmbImg.setImageResource(R.drawable.z_bi);
                    viewHolder.itemMissionRmbNumber.setTextColor(Color.parseColor("#7A4FD1"));
                    viewHolder.itemMissionRmbNumber.setText("x" + rewardModel2.num);
                    break;
            }
        }


        // Non-empty content is shown; otherwise the line is set to GONE so it takes no space in
        // the row.
        if (!TextUtils.isEmpty(taskRewardListModel.content)) {
            viewHolder.itemMissionTime.setVisibility(View.VISIBLE);
            viewHolder.itemMissionTime.setText(taskRewardListModel.content);

        } else {
            viewHolder.itemMissionTime.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            int pos = (int) v.getTag();
            onItemClickListener.onItemClick(v, pos);
        }
    }

    //正常显示数据的viewholder
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife writes these fields from outside the class, so they must stay non-private;
         * they are assigned when the constructor calls ButterKnife.bind.
         */
        @BindView(R.id.item_mission_title)
        TextView itemMissionTitle;
        @BindView(R.id.item_mission_smb_number)
        TextView itemMissionSmbNumber;
        @BindView(R.id.item_mission_smb_show)
        LinearLayout itemMissionSmbShow;
        @BindView(R.id.item_mission_rmb_number)
        TextView itemMissionRmbNumber;
        @BindView(R.id.item_mission_rmb_show)
        LinearLayout itemMissionRmbShow;
        @BindView(R.id.item_mission_finish_img)
        ImageView itemMissionFinishImg;
        @BindView(R.id.item_mission_smb_img)
        ImageView itemMissionSmbImg;
        @BindView(R.id.item_mission_rmb_img)
        ImageView itemMissionRmbImg;

        @BindView(R.id.item_mission_time)
        TextView itemMissionTime;

        /**
         * The row's root view, kept so onBindViewHolder can put the position tag on it.
         */
        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            // Fills every @BindView field from the row view; it must run before any field is used
            // in onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
