/*
 * Lists video episodes. Each row shows a cover loaded by Glide, a title cut to 15 characters, a
 * paid marker, and a dot whose colour marks the active episode. Clicks go through the adapter
 * itself: onCreateViewHolder registers it as each row's click listener, onBindViewHolder stores
 * the row position in the view's tag, and onClick reads that tag back before calling
 * onItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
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
import com.talveno.haoshuimian.model.SleepClassVideoJiModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class SleepClassVideoJiAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Used as given and must be non-null, since getItemCount calls size on it directly.
     */
    private List<SleepClassVideoJiModel> models;
    
    private Context context;
    
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
    
    public SleepClassVideoJiAdapter(List<SleepClassVideoJiModel> models, Context context) {
        this.models = models;
        this.context = context;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_class_video_ji, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, the adapter itself, serves every row and tells rows apart only by the tag
        // set at bind.
        view.setOnClickListener(this);
        return viewHolder;
    }
    
   
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SleepClassVideoJiModel model = models.get(position);
        
        ViewHolder viewHolder = (ViewHolder) holder;
        // Must be set on each bind, because onClick casts this tag to int to find the row.
        viewHolder.view.setTag(position);
        
        String title = model.title;
        // Example: a 20-character title becomes its first 15 characters plus "...", 18 in all;
        // titles of 15 or fewer characters are shown whole.
        if(title.length()>15){
            title = title.substring(0,15)+"...";
        }
        viewHolder.sleepClassVideoJiTitle.setText(title);
        Glide.with(context).load(model.thumb).into(viewHolder.sleepClassVideoJiImg);
    
        // isfree is the receiver of equals, so it must be non-null; "1" shows the marker and any
        // other value hides it.
        if(model.isfree.equals("1")){
            viewHolder.sleepClassVideoJiHaveFufei.setVisibility(View.VISIBLE);
        }else{
            viewHolder.sleepClassVideoJiHaveFufei.setVisibility(View.GONE);
        }
        //是播放状态
        if(model.active.equals("1")){
            // Active rows ("1") get darker text and the green dot, and all others get lighter text
            // and the gray dot. Both branches set both views, so recycled rows do not keep stale
            // styling.
            viewHolder.sleepClassVideoJiTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.imgRoundVideo.setImageResource(R.drawable.video_round_green_bg);
        }else{
            viewHolder.sleepClassVideoJiTitle.setTextColor(Color.parseColor("#666666"));
            viewHolder.imgRoundVideo.setImageResource(R.drawable.video_round_gray_bg);
        }
    
    }
    
    @Override
    public int getItemCount() {
        return models.size();
    }
    
    @Override
    public void onClick(View view) {
        // Reads back the position stored by onBindViewHolder for the tapped row.
        int position = (int) view.getTag();
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取position
            onItemClickListener.onItemClick(view,position);
        }
    }
    
    /**
     * Static nested class whose annotated fields are filled through ButterKnife.bind by the
     * generated binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sleep_class_video_ji_title)
        TextView sleepClassVideoJiTitle;
        @BindView(R.id.sleep_class_video_ji_img)
        MyImageView sleepClassVideoJiImg;
        @BindView(R.id.sleep_class_video_ji_have_fufei)
        ImageView sleepClassVideoJiHaveFufei;

        @BindView(R.id.img_round_video)
        ImageView imgRoundVideo;

        public View view;
        
        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
