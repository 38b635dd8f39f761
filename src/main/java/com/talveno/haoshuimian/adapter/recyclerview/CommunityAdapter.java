/*
 * Feeds a RecyclerView with community posts, inflating one item layout per post and handing each
 * DiscoverCommunityModel and the flag given to the constructor to CommunityViewHolder.bindData.
 * Clicks come from two sources: the whole row, which uses this adapter as its click listener and
 * reads the row position from the view's tag, and callbacks from CommunityViewHolder for video,
 * topic, like and comment taps. Each callback is passed to its own optional listener, and a
 * callback with no listener set is dropped. The list is held as given, not copied.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.viewholder.CommunityViewHolder;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnClickDZListener onClickDZListener;
    private OnItemplClickListener onItemplClickListener;
    private OnItemTopicClickListener onItemTopicClickListener;
    private List<DiscoverCommunityModel> models;
    private boolean flag=false;
    public void setOnItemplClickListener(
            OnItemplClickListener onItemplClickListener) {
        this.onItemplClickListener = onItemplClickListener;
    }




    public CommunityAdapter(Context context, List<DiscoverCommunityModel> models, boolean flag) {
        this.context = context;
        this.models = models;
        this.flag=flag;
    }

    public void setOnItemTopicClickListener(OnItemTopicClickListener onItemTopicClickListener) {
        this.onItemTopicClickListener = onItemTopicClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_community_list,viewGroup,false);
        // One listener serves every row, so onClick depends on onBindViewHolder having stored the
        // position in the view's tag.
        view.setOnClickListener(this);
        // This callback object is created once per holder, so it refers to the adapter's listener
        // fields at click time rather than at creation, and listeners set after creation still
        // take effect.
        return new CommunityViewHolder(view, new CommunityViewHolder.OnViewClickListener() {
            @Override
            public void onClickVideo(View view, int position) {
                if (onItemClickListener != null) {
                    // Video taps pass the post's video URL and name instead of a position, so the
                    // listener gets what it needs without the list.
                    DiscoverCommunityModel model=(DiscoverCommunityModel) models.get(position);
                    onItemClickListener.onItemVideoClick(view,model.videourl,model.videoname);
                }
            }

            @Override
            public void onClickTopic(int tag, String title) {
                if(onItemTopicClickListener!=null){
                    onItemTopicClickListener.onItemTopicClick(tag,title);
                }
            }

            @Override
            public void onClickDz(View view, int position) {
                if(onClickDZListener!=null){
                    onClickDZListener.onClickDZ(view,position);
                }
            }

            @Override
            public void onClickPl(View view, int position) {
                if(onItemplClickListener!=null){
                    onItemplClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        CommunityViewHolder communityHolder=(CommunityViewHolder) viewHolder;
        // The tag is rewritten on each bind because recycled views move between positions.
        communityHolder.itemView.setTag(i);
        DiscoverCommunityModel model=models.get(i);
        // A new text listener is set on each bind, replacing the one from the view's previous
        // position, and it reports the position i fixed here.
        communityHolder.setOnClickCommonTextListener(new CommunityViewHolder.OnClickCommonTextListener() {
            @Override
            public void onClickCommonText(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view,i);
                }
            }
        });
        communityHolder.bindData(context,flag,model);

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View view) {
        // The cast fails if the view has no Integer tag, for example if it is clicked before it is
        // ever bound.
        int i=(Integer) view.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view,i);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int i);
        void onItemVideoClick(View view, String videoUrl, String videoName);
    }

    public void setOnClickDZListener(OnClickDZListener onClickDZListener) {
        this.onClickDZListener = onClickDZListener;
    }

    public interface OnClickDZListener{
        void onClickDZ(View view,int i);
    }

    public interface OnItemplClickListener{
        void onItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public interface OnItemTopicClickListener{
        void onItemTopicClick(int i,String title);
    }
}
