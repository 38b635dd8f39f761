/*
 * Shows a doctor's videos as rows with a thumbnail, title, play count and the doctor's name. The
 * video list and doctor name come from the constructor, and the adapter reads the caller's list
 * directly. The adapter itself is the click listener of every row: onCreateViewHolder registers it
 * and onBindViewHolder tags the row with its position. onClick reads that tag to find the video
 * and hands its ID to the listener set by setOnItemClickListener.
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
import com.talveno.haoshuimian.model.DoctorVideoInfo;

import java.util.List;

public class DoctorVideoAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Caller-owned and may be null, which getItemCount treats as no rows.
     */
    private List<DoctorVideoInfo> videos;
    private Context context;
    private DoctorVideoAdapter.OnItemClickListener onItemClickListener;
    /**
     * One name for every row, set once in the constructor.
     */
    private String doctorName;

    public DoctorVideoAdapter(List<DoctorVideoInfo> videos, Context context, String doctorName) {
        super();
        this.videos = videos;
        this.context = context;
        this.doctorName = doctorName;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_video, parent, false);
        // One listener instance serves all rows, so it must learn the row from the view's tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder_, int position) {
        final DoctorVideoAdapter.MyViewHolder holder = (DoctorVideoAdapter.MyViewHolder) holder_;
        // Read back by onClick; without it a click could not be mapped to a video.
        holder.itemView.setTag(position);
        DoctorVideoInfo videoInfo = videos.get(position);

        String title = videoInfo.getTitle();
        holder.tv_video_title.setText(title);
        String thumbnailsurl = videoInfo.getThumbnailsurl();
        // An empty thumbnail URL or play count clears that view; an empty doctor name skips its update.
        if (!TextUtils.isEmpty(thumbnailsurl))
            Glide.with(context).load(thumbnailsurl).into(holder.iv_doc_video);
        else
            Glide.with(context).load((String) null).into(holder.iv_doc_video);
        String playtimes = videoInfo.getPlaytimes();
        if (!TextUtils.isEmpty(playtimes))
            holder.tv_watch_num.setText(playtimes);
        else
            holder.tv_watch_num.setText("");
        if (!TextUtils.isEmpty(doctorName)) {
            holder.tv_doc_name.setText(doctorName);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the position stored at bind time.
        int position = (int) view.getTag();
        if (onItemClickListener != null) {
            DoctorVideoInfo videoInfo = videos.get(position);
            // The listener receives the clicked view, its position and the video ID taken from
            // that row's DoctorVideoInfo.
            onItemClickListener.onItemClick(view, position, videoInfo.getVideoid());
        }
    }

    /**
     * 创建ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_doc_video)
        ImageView iv_doc_video;
        @BindView(R.id.tv_video_title)
        TextView tv_video_title;
        @BindView(R.id.tv_doc_name)
        TextView tv_doc_name;
        @BindView(R.id.tv_watch_num)
        TextView tv_watch_num;
        /**
         * Holds the same view the superclass receives, assigned in the constructor.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * ItemClick的回调接口
     */
    public interface OnItemClickListener {
        /**
         * videoId comes from DoctorVideoInfo.getVideoid for the clicked position.
         */
        public void onItemClick(View view, int position, String videoId);
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public void setOnItemClickListener(DoctorVideoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
