/*
 * List adapter for countdown choices, where each row shows a title, a check image and, for the
 * chosen row, the remaining time. clickPos marks the one selected row, and every path that moves
 * or ends the selection first resets the old row's TaskData and notifies it. A row click selects
 * the row and passes it to the listener. setPlayTime pushes each countdown tick into the selected
 * row, and onCountDownEnd clears it. The TaskData objects hold the state, so a rebind always
 * restores selection and time from them.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;

import java.util.List;
import java.util.Locale;

public class MusicCountDownAdapter2 extends RecyclerView.Adapter {
    private static final String TAG = "MusicCountDownAdapter";
    private List<TaskData> dataList;
    private LayoutInflater inflater;

    /**
     * Index into dataList of the selected row, or -1 when none is selected.
     */
    private int clickPos = -1;
    private OnItemClickListener onItemClickListener;

    public MusicCountDownAdapter2(Context context, List<TaskData> dataList) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置播放器进度时间和选中
     *
     * @param millis
     */
    public void setPlayTime(int millis) {
        // Ticks arrive only for the selected row. With no selection (-1), the call does nothing.
        if (clickPos >= 0) {
            dataList.get(clickPos).restPlayTime = millis;
            dataList.get(clickPos).selecrImg = true;
            notifyItemChanged(clickPos);
        }
    }

    /**
     * The old row loses its time and check before the index moves. Passing the same index keeps
     * that row's state.
     */
    public void setCurrentPos(int currentPos) {
        if (clickPos > -1 && clickPos != currentPos) {
            dataList.get(clickPos).restPlayTime = 0;
            dataList.get(clickPos).selecrImg = false;
            notifyItemChanged(clickPos);
        }
        clickPos = currentPos;
    }

    /**
     * Resetting to -1 means later setPlayTime calls are ignored until a new row is selected.
     */
    public void onCountDownEnd() {
        if (clickPos >= 0) {
            dataList.get(clickPos).restPlayTime = 0;
            dataList.get(clickPos).selecrImg = false;
            notifyItemChanged(clickPos);
            clickPos = -1;
        }
    }

    /**
     * clickPos is kept, so it must still fit the new list before the next tick or click uses it.
     */
    public void setdata(List<TaskData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_music_count_down2, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TaskData taskdata = dataList.get(position);

        // This text is always overwritten just below, by the countdown or by an empty string.
        viewHolder.tvTime.setText(taskdata.titleMsg);
        viewHolder.tvTitle.setText(taskdata.titleMsg);

        // Only a positive remainder shows the time, so 0 after a reset or the end of the countdown
        // hides it.
        if (taskdata.restPlayTime > 0) {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setText( "倒计时"+toDurationText(taskdata.restPlayTime));

        } else {
            viewHolder.tvTime.setText("");
            viewHolder.tvTime.setVisibility(View.GONE);
        }

        viewHolder.imgRight.setSelected(taskdata.selecrImg);

        // position is fixed when the row is bound and is used as the index when the row is
        // clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click changes nothing, not even the selection.
                if (onItemClickListener != null) {
                    if (clickPos > -1 && clickPos != position) {
                        dataList.get(clickPos).restPlayTime = 0;
                        dataList.get(clickPos).selecrImg = false;
                        notifyItemChanged(clickPos);
                    }
                    clickPos = position;
                    dataList.get(position).selecrImg = true;
                    // The image is marked directly instead of through a notify, and selecrImg is
                    // set too, so a later bind shows the same state.
                    viewHolder.imgRight.setSelected(true);
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that CommentUtil.isEmpty reports as empty gives zero rows.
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

        /**
         * Changes only the image, not TaskData.selecrImg, so the next bind restores the stored
         * value.
         */
        public void selectImg(boolean select) {
            imgRight.setSelected(select);
        }
    }

    /**
     * Adding 500 rounds to the nearest second: 59,600 ms becomes 60 s and "01:00". Hours are shown
     * only when present and are not padded: 3,725,000 ms is 3725 s, then 62 min and 5 s, then 1 h
     * 2 min, giving "1:02:05".
     */
    private String toDurationText(int millis) {
        millis += 500;
        int seconds = millis / 1000;
        int sec = seconds % 60;
        int minute = (seconds / 60);
        int min = minute % 60;
        int hour = minute / 60;
        StringBuilder strbuilder = new StringBuilder();
        if (hour > 0) {
            strbuilder.append(hour);
            strbuilder.append(":");
        }
        strbuilder.append(String.format(Locale.getDefault(), "%02d", min));
        strbuilder.append(":");
        strbuilder.append(String.format(Locale.getDefault(), "%02d", sec));
        return strbuilder.toString();
    }


    /**
     * Per-row state that outlives view holders: the title, whether the check image is selected,
     * and the remaining countdown in milliseconds.
     */
    public static class TaskData {
        public String titleMsg;
        public boolean selecrImg;  //是否被选中
        public int restPlayTime;  //倒计时剩余毫秒数


        public TaskData() {
        }

        public TaskData(String titleMsg) {
            this.titleMsg = titleMsg;
        }


    }


}
