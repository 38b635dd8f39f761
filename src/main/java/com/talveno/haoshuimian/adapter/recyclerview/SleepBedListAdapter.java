/*
 * Lists device alarm records in a RecyclerView, one item_sleep_bed_list row per record, showing a
 * title, time and content. onCreateViewHolder inflates the row into a MyViewHolder bound by
 * ButterKnife. onBindViewHolder casts the holder back, fills the time and content from the record,
 * and maps the numeric alarm type to a fixed Chinese label. Taps go to an optional listener along
 * with the clicked view and the position captured at bind time.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.DeviceAlarmDataModel;
import com.talveno.haoshuimian.R;

import java.util.List;

public class SleepBedListAdapter extends RecyclerView.Adapter {

    private List<DeviceAlarmDataModel> list;
    private OnItemCLickListener onItemCLickListener;

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    public SleepBedListAdapter(List<DeviceAlarmDataModel> list) {

        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_bed_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DeviceAlarmDataModel deviceAlarmDataModel = list.get(position);
        String alarmcontent = deviceAlarmDataModel.alarmcontent;
        // Null or empty content clears the view's current text. Alarmtime below
        // works the same way.
        if (!TextUtils.isEmpty(alarmcontent)) {
            myViewHolder.tvAlarmContent.setText(alarmcontent);
        } else {
            myViewHolder.tvAlarmContent.setText("");
        }
        String alarmtime = deviceAlarmDataModel.alarmtime;
        if (!TextUtils.isEmpty(alarmtime)) {
            myViewHolder.tvAlarmTime.setText(alarmtime);
        } else {
            myViewHolder.tvAlarmTime.setText("");
        }
        // Any alarm type outside 1 to 5 matches no case and leaves the title blank. For example,
        // type 6 clears any label left over from a recycled row.
        String alarmTitle = "";
        int alarmtype = deviceAlarmDataModel.alarmtype;
        switch (alarmtype) {
            case 1:
                alarmTitle = "在离床报警";
                break;
            case 2:
                alarmTitle = "心率报警";
                break;
            case 3:
                alarmTitle = "呼吸报警";
                break;
            case 4:
                alarmTitle = "体动异常报警";
                break;
            case 5:
                alarmTitle = "翻身报警";
                break;
        }
        myViewHolder.tvAlarmTitle.setText(alarmTitle);


        // The listener captures the position from this bind, so a tap reports that value even if
        // items have since moved without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemCLickListener != null) {
                    onItemCLickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // When CommentUtil.isEmpty reports the list empty, the count is zero and no row is bound.
        return CommentUtil.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Receives the tapped row view and its adapter position from the row's click handler.
     */
    public interface OnItemCLickListener {
        void onItemClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alarm_title)
        TextView tvAlarmTitle;
        @BindView(R.id.tv_alarm_time)
        TextView tvAlarmTime;
        @BindView(R.id.tv_alarm_content)
        TextView tvAlarmContent;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
