/*
 * Shows a list of timer choices, one row per TaskData, with the selected row marked by its
 * right-hand image and an optional remaining-time label. The shared index clickPos ties the
 * methods together. A tap or setCurrentPos moves it and resets the old row, setPlayTime writes a
 * time into the row it points at, and onCountDownEnd clears that row and sets it back to -1. Each
 * change edits the TaskData in dataList and then redraws only that row.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.List;
import java.util.Locale;

/**
 * 计时器倒数
 */
public class MusicCountDownAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MusicCountDownAdapter";
    private LayoutInflater inflater;
    private List<TaskData> dataList;
    /**
     * Index into dataList of the selected row, or -1 when none. It indexes dataList directly, so
     * it must stay below the list size.
     */
    private int clickPos = -1;

    public MusicCountDownAdapter(Context context, List<TaskData> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Acts only while a row is selected. playTime is read as milliseconds when the row is drawn,
     * and zero or less hides the label.
     */
    public void setPlayTime(int playTime) {
        if (clickPos >= 0) {
            dataList.get(clickPos).restPlayTime = playTime;
            dataList.get(clickPos).selecrImg = true;
            notifyItemChanged(clickPos);
        }
    }

    /**
     * Resets the previously selected row but does not mark the new one. The new row's image and
     * time are set later by setPlayTime or a tap.
     */
    public void setCurrentPos(int pos) {
        if (clickPos > -1 && clickPos != pos) {
            dataList.get(clickPos).restPlayTime = 0;
            dataList.get(clickPos).selecrImg = false;
            notifyItemChanged(clickPos);
        }
        clickPos = pos;
    }

    public void onCountDownEnd() {
        if (clickPos >= 0) {
            dataList.get(clickPos).restPlayTime = 0;
            dataList.get(clickPos).selecrImg = false;
            notifyItemChanged(clickPos);
            clickPos = -1;
        }
    }

    /**
     * Swaps the list reference and redraws every row. clickPos is kept, so it then points into the
     * new list.
     */
    public void setdata(List<TaskData> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_count_down, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        TaskData data = dataList.get(position);
        viewHolder.tvTime.setText(data.titleMsg);
        viewHolder.tvTitle.setText(data.titleMsg);
        // Only a positive remaining time shows the label. Otherwise the label is emptied and
        // removed from the layout, so a recycled row does not keep an old value.
        if (data.restPlayTime > 0) {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setText("倒计时" + toDurationText(data.restPlayTime));
        } else {
            viewHolder.tvTime.setText("");
            viewHolder.tvTime.setVisibility(View.GONE);
        }
        viewHolder.imgRight.setSelected(data.selecrImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored entirely. With one, the earlier row is
                // reset before the tapped row becomes selected and the listener is told.
                if (onItemClickListener != null) {
                    if (clickPos > -1 && clickPos != position) {
                        dataList.get(clickPos).restPlayTime = 0;
                        dataList.get(clickPos).selecrImg = false;
                        notifyItemChanged(clickPos);
                    }
                    clickPos = position;
                    dataList.get(position).selecrImg = true;
                    viewHolder.selectImg(true);
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void selectImg(boolean isSelect) {
            imgRight.setSelected(isSelect);
        }
    }

    public static class TaskData {
        public String titleMsg;// 打卡文本
        public boolean selecrImg;// 是否选中
        public int restPlayTime;// 剩余 播放时间

        public TaskData() {
        }

        public TaskData(String titleMsg) {
            this.titleMsg = titleMsg;
        }
    }


    //string.format Local 毫秒转日期字符串显示
    private String toDurationText(int duration) {
        StringBuilder builder = new StringBuilder();
        // Rounds milliseconds to the nearest second, then splits the result into hours, minutes
        // and seconds; hours appear only when non-zero and are not padded. Example: 3725400 ms
        // gives 3725 s, which splits into 5 s and 62 min, and 62 min into 2 min and 1 h, shown as
        // 1:02:05. 59600 ms rounds to 60 s and shows 01:00.
        int i = (duration + 500) / 1000;
        int sec = i % 60;
        i /= 60;
        int min = i % 60;
        int hou = i / 60;
        if (hou > 0) {
            builder.append(hou).append(":");
        }
        builder.append(String.format(Locale.getDefault(), "%02d", min)).append(":").append(String.format(Locale.getDefault(), "%02d", sec));
        return builder.toString();
    }
}
