/*
 * Shows a list of training video entries, each row drawing a cover image, a step badge, a title
 * and a lesson count from one TranVideoListModel. onCreateViewHolder inflates the row and
 * registers the adapter itself as its click handler. onBindViewHolder stores the row's position in
 * the view tag, and onClick reads that tag back to report the tapped index to the listener set
 * through setOnItemClickListener. The list passed to the constructor is kept by reference, so the
 * row count follows that list.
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

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.TranVideoListModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class TrainVideoListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<TranVideoListModel> models;

    public TrainVideoListAdapter(List<TranVideoListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_video_lists, parent, false);
        // One shared handler serves every row; rows are told apart later only through the position
        // tag set while binding.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(TrainVideoListAdapter.onItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag holds the bound position as a boxed Integer, which onClick casts back to int.
        viewHolder.itemView.setTag(position);
        TranVideoListModel temp = models.get(position);//获取当前对象


        // If the cover fails to load, Glide shows the fallback video background instead.
        Glide.with(context).load(temp.cover).error(R.drawable.smws_video_bg).into(viewHolder.itemTrainVideoBg);
        // Positions 0 to 4 get step badges 1 to 5; any later position matches no case and keeps
        // the step 1 default, e.g. position 7 shows the first badge.
        int drawableid = R.drawable.cbt_step1;
        switch (position) {
            case 0:
                drawableid = R.drawable.cbt_step1;
                break;
            case 1:
                drawableid = R.drawable.cbt_step2;
                break;
            case 2:
                drawableid = R.drawable.cbt_step3;
                break;
            case 3:
                drawableid = R.drawable.cbt_step4;
                break;
            case 4:
                drawableid = R.drawable.cbt_step5;
                break;

        }
        viewHolder.imgPosition.setImageResource(drawableid);

        viewHolder.itemTrainVideoTitle.setText(temp.title);

        // Wraps the total in the Chinese phrase for "total ... lessons", e.g. total 12 gives
        // 共12课时.
        viewHolder.itemTrainVideoSize.setText("共"+temp.total+"课时");
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from their annotated ids and hold values only once the
     * constructor has finished.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_train_video_bg)
        MyImageView itemTrainVideoBg;
        @BindView(R.id.img_position)
        ImageView imgPosition;
        @BindView(R.id.item_train_video_title)
        TextView itemTrainVideoTitle;
        @BindView(R.id.item_train_video_size)
        TextView itemTrainVideoSize;
        @BindView(R.id.item_train_video_footer)
        View itemTrainVideoFooter;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Every bound row has its tag set, so the cast reads the position from the most recent
            // bind of this view.
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, position);
        }
    }

    //定义一个回调接口
    public interface onItemClickListener {
        void onItemClick(View itemView, int position);

    }
}
