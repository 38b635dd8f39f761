/*
 * Shows a looping carousel of banner images. The adapter reports an effectively endless item count
 * and maps each position back onto the data list by modulo. It hands every created and bound row
 * to BannerAdapterHelper for card padding and sizing. Tapping an image notifies the registered
 * listener with that banner's model, then scrolls the list to the tapped position.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.model.ChoicenessBannerModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;
import com.talveno.haoshuimian.view.recyclerview.banner.BannerAdapterHelper;

import java.util.List;

public class BannerRcyAdapter extends RecyclerView.Adapter {

    private List<ChoicenessBannerModel> dataList;
    private Context context;
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();

    public BannerRcyAdapter(Context context,List<ChoicenessBannerModel> dataList){
        this.context=context;
        this.dataList=dataList;
        // The helper's padding and side-card width are set here once, before any holder is
        // created, so every row gets the same values.
        mBannerAdapterHelper.setPagePadding(7);
        mBannerAdapterHelper.setShowLeftCardWidth(18);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.item_banner_vp,parent,false);
        mBannerAdapterHelper.onCreateViewHolder(parent,root);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The helper gets the full virtual count rather than dataList.size(), so it sees the same
        // positions the RecyclerView does.
        mBannerAdapterHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
        final ViewHolder cardViewHolder = (ViewHolder)viewHolder;
        // Positions wrap, e.g. with 3 banners position 7 shows item 1. An empty dataList has
        // no rows, so the modulo never divides by zero.
        final ChoicenessBannerModel model = dataList.get(position % dataList.size());
        if (!TextUtils.isEmpty(model.thumb)){
            Glide.with(context).load(model.thumb).into(cardViewHolder.bannerImg);
        } else {
            // A recycled holder may still show an earlier banner, so an empty thumb clears the
            // image rather than leaving the old one.
            Glide.with(context).clear(cardViewHolder.bannerImg);
        }

        cardViewHolder.bannerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the scroll below still runs when none is set.
                if (onItemClickListsner!=null){
                    onItemClickListsner.onItemClick(model);
                }
                ((RecyclerView)cardViewHolder.itemView.getParent()).smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows let the carousel scroll on without an end; an empty list reports
        // zero, so nothing is bound.
        return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_img)
        MyImageView bannerImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    private OnItemClickListsner onItemClickListsner;

    public void setOnItemClickListsner(OnItemClickListsner onItemClickListsner){
        this.onItemClickListsner=onItemClickListsner;
    }

    public interface OnItemClickListsner{
        void onItemClick(ChoicenessBannerModel model);
    }
}
