/*
 * Shows school search results as rows of cover image, title and subtitle, and hands a tapped
 * result to one listener. The adapter keeps its own list, filled by setList and emptied by clear,
 * and each change redraws every row. onBindViewHolder reads the item at the row's position from
 * that list.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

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

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.HomeSearchSchoolResult;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchSchoolAdapter extends RecyclerView.Adapter<HomeSearchSchoolAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<HomeSearchSchoolResult> mList;
    private onItemClickListener mListener;

    public HomeSearchSchoolAdapter(Context context) {
        this.mList = new ArrayList<>();
        this.mContext = context;
    }


    @NonNull
    @Override
    public HomeSearchSchoolAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters only; attaching is left to RecyclerView.
        return  new HomeSearchSchoolAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_search_result_smjt,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSearchSchoolAdapter.ViewHolder holder, int position) {

        final HomeSearchSchoolResult homeSearchSchoolResult = mList.get(position);

        // One placeholder image covers both the loading time and a failed or missing cover.
        Glide.with(mContext)
                .load(homeSearchSchoolResult.cover)
                .placeholder(R.drawable.place_holder_image)
                .error(R.drawable.place_holder_image)
                .into(holder.image);
        holder.tv_title.setText(homeSearchSchoolResult.title);
        holder.tv_subtitle.setText(homeSearchSchoolResult.subtitle);
        // The result is fixed when the row is bound; the listener is looked up on each tap, and a
        // null listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v->{

            if(mListener!=null){
                mListener.onItemClick(homeSearchSchoolResult);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<HomeSearchSchoolResult> list){

        mList.clear();
        // Items are copied, not referenced, so getItemCount matches only what setList last
        // received; null input throws.
        mList.addAll(list);

        notifyDataSetChanged();

    }

    public void clear() {

        mList.clear();
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    public interface onItemClickListener {
        void onItemClick(HomeSearchSchoolResult smjt);

    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
