/*
 * Shows one calendar day per row: the day title, plus a reward icon and label chosen from the
 * model's goods value, plus a looping animation when that value is "click". Rows are inflated with
 * the adapter itself as their click listener. Binding stores the row's position in the view tag,
 * and a click reads that tag back and hands the position to the registered listener, if any. The
 * model list is held by reference, so its contents at bind time decide what is shown.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.TaskCalendarModel;
import com.talveno.haoshuimian.R;

import java.util.List;

/**
 * 任务日历的适配器
 */
public class TaskDayAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<TaskCalendarModel> models;
    private Context context;

    public TaskDayAdapter(List<TaskCalendarModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until set; clicks are then ignored.
     */
    private onItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_day, parent, false);
        // One listener for every row; which row was hit comes from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is reset on every bind, because a recycled row keeps the tag of the position it
        // showed before.
        viewHolder.itemView.setTag(position);
        TaskCalendarModel taskCalendarModel = models.get(position);

        //标注具体日期
        viewHolder.taskDayDay.setText(taskCalendarModel.title);

        //根据奖品类型来判断奖励的呈现形式
        switch (taskCalendarModel.goods) {
            // goods must not be null, since switching on a null String throws
            // NullPointerException. An empty value means a coin reward shown at full opacity, e.g.
            // coin 10 gives "+10".
            case "":
                viewHolder.taskDayCheck.setImageResource(R.mipmap.ic_task_coin);
                viewHolder.taskDayNumber.setText("+" + taskCalendarModel.coin);
                viewHolder.taskDayDay.setAlpha(1);
                viewHolder.taskDayNumber.setAlpha(1);
                break;
            // gift draws the dark gift icon and dims both texts to half opacity.
            case "gift":
                viewHolder.taskDayNumber.setText("抽奖");
                viewHolder.taskDayCheck.setImageResource(R.mipmap.ic_task_gift_dark);
                viewHolder.taskDayDay.setAlpha(0.5f);
                viewHolder.taskDayNumber.setAlpha(0.5f);
                break;
            // click draws the light gift icon at full opacity; it is the only case that also
            // animates below.
            case "click":
                viewHolder.taskDayNumber.setText("抽奖");
                viewHolder.taskDayCheck.setImageResource(R.mipmap.ic_task_gift_light);
                viewHolder.taskDayDay.setAlpha(1);
                viewHolder.taskDayNumber.setAlpha(1);
                break;
            // Any other value shows the coin amount with the dark coin icon, dimmed.
            default:
                viewHolder.taskDayNumber.setText("+" + taskCalendarModel.coin);
                viewHolder.taskDayCheck.setImageResource(R.mipmap.ic_task_coin_dark);
                viewHolder.taskDayDay.setAlpha(0.5f);
                viewHolder.taskDayNumber.setAlpha(0.5f);
                break;
        }

        if (taskCalendarModel.goods.equals("click")) {
            //抽奖动画
            viewHolder.taskDayCheck.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.task_translate_anim);
            animation.setAnimationListener(new ReStartAnimationListener());
            viewHolder.taskDayCheck.startAnimation(animation);

        } else {
            // Without this, a recycled row that once showed click would keep moving.
            viewHolder.taskDayCheck.clearAnimation();
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onClick(View view) {
        if (null != onItemClickListener) {
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_day_check)
        ImageView taskDayCheck;
        @BindView(R.id.task_day_number)
        TextView taskDayNumber;
        @BindView(R.id.task_day_day)
        TextView taskDayDay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Makes an animation loop: when it ends, it is reset, given a fresh listener of this type and
     * started again, with no stop condition; only clearAnimation on the view ends it.
     */
    private class ReStartAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animation.reset();
            animation.setAnimationListener(new ReStartAnimationListener());
            animation.start();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
