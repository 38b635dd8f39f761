/*
 * Shows course search results, one HomeSearchClassResult per row, with its cover image, title and
 * subtitle. A second subtitle is built from a title that can be changed. The adapter keeps its own
 * list, which setList replaces wholesale and clear empties; both refresh every row. A click hands
 * the row's result object to the listener.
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
import com.talveno.haoshuimian.model.HomeSearchClassResult;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchClassAdapter extends RecyclerView.Adapter<HomeSearchClassAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter. setList copies the elements in, so later changes to the caller's list
     * do not affect it.
     */
    private List<HomeSearchClassResult> mList = new ArrayList<>();
    private onItemClickListener mListener;
    /**
     * Appended after the fixed prefix in every row's second subtitle.
     */
    private String mTitle="相关课堂";

    public HomeSearchClassAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_search_result_course,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeSearchClassResult homeSearchClassResult=mList.get(position);
        // The placeholder shows while the image loads and also when the load fails.
        Glide.with(mContext).load(homeSearchClassResult.cover)
                .placeholder(R.drawable.place_holder_image).error(R.drawable.place_holder_image)
                .into(holder.image);
        holder.tv_title.setText(homeSearchClassResult.title);
        holder.tv_subtitle.setText(homeSearchClassResult.subtitle);
        holder.tv_subtitle_2.setText("的"+mTitle);
        // A new listener is set on each bind and captures this row's result, so a recycled view
        // reports the item it now shows.
        holder.itemView.setOnClickListener((View v) -> {
            if (mListener != null) {
                mListener.onItemClick(homeSearchClassResult);
            }
        });
    }
    /**
     * Nothing is refreshed here; the new title appears only when rows are next bound, for example
     * after setList.
     */
    public void setTitle(String title){
        this.mTitle=title;
    }
    public void setList(List<HomeSearchClassResult> list) {
        // Clearing first makes this a replacement rather than an append.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface onItemClickListener {
        void onItemClick(HomeSearchClassResult homeSearchClassResult);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.tv_subtitle_2)
        TextView tv_subtitle_2;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
