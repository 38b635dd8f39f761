/*
 * Shows a flat list of market products: an image, a name and up to two prices, taken from smbprice
 * and unitprice. Each price row is hidden when its value parses to zero, and the itemMarketJia
 * text appears only when both prices are nonzero. Row clicks go to an OnItemClickListener together
 * with the row position. Views are bound through the generated
 * DiscoverMarketAdapter$ViewHolder_ViewBinding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;

import java.util.List;

public class DiscoverMarketAdapter extends RecyclerView.Adapter {
    private List<DiscoverMarketJpModel> productlists;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list reference and redraws every row, because no change range is computed.
     */
    public void setProductlists(List<DiscoverMarketJpModel> productlists) {
        this.productlists = productlists;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The stored context is used both for inflating rows and for Glide loads.
     */
    public DiscoverMarketAdapter(Context context, List<DiscoverMarketJpModel> productlists) {
        this.context = context;
        this.productlists = productlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_market, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        DiscoverMarketJpModel discoverMarketJpModel = productlists.get(position);
        // A row without a picture cancels any Glide load and clears the drawable, so a recycled
        // row does not keep showing the previous product's image.
        if (!TextUtils.isEmpty(discoverMarketJpModel.productpic)) {
            Glide.with(context).load(discoverMarketJpModel.productpic).into(viewHolder.imgMarketIcon);
        } else {
            Glide.with(context).clear(viewHolder.imgMarketIcon);
            viewHolder.imgMarketIcon.setImageDrawable(null);
        }
        String productname = TextUtils.isEmpty(discoverMarketJpModel.productname) ? "" : discoverMarketJpModel.productname;
        viewHolder.tvMarketName.setText(productname);
        // Both price strings must parse as floats. The original strings are displayed, not the
        // parsed values, so "12.50" appears exactly as received.
        float s = Float.parseFloat(discoverMarketJpModel.smbprice);
        float r = Float.parseFloat(discoverMarketJpModel.unitprice);

        // For example, s = 0 and r = 5 hide the itemMarketJia text and the smb row and show only
        // the rmb row.
        if (s == 0 || r == 0) {
            viewHolder.itemMarketJia.setVisibility(View.GONE);
        } else {
            viewHolder.itemMarketJia.setVisibility(View.VISIBLE);
        }

        if (s != 0) {
            viewHolder.llSmb.setVisibility(View.VISIBLE);
            viewHolder.tvPriceSmb.setText(discoverMarketJpModel.smbprice);
        } else {
            viewHolder.llSmb.setVisibility(View.GONE);
        }

        if (r != 0) {
            viewHolder.llRmb.setVisibility(View.VISIBLE);
            viewHolder.tvPriceRmb.setText(discoverMarketJpModel.unitprice);
        } else {
            viewHolder.llRmb.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time.
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommentUtil.isEmpty reports the list empty, so a list that was never
        // set shows no rows.
        return CommentUtil.isEmpty(productlists) ? 0 : productlists.size();
    }

    /**
     * ButterKnife fills these fields in the constructor from the inflated item_discover_market
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_market_icon)
        ImageView imgMarketIcon;
        @BindView(R.id.tv_market_name)
        TextView tvMarketName;
        @BindView(R.id.img_price_rmb)
        ImageView imgPriceRmb;
        @BindView(R.id.tv_price_rmb)
        TextView tvPriceRmb;
        @BindView(R.id.ll_rmb)
        LinearLayout llRmb;
        @BindView(R.id.item_market_jia)
        TextView itemMarketJia;
        @BindView(R.id.img_price_smb)
        ImageView imgPriceSmb;
        @BindView(R.id.tv_price_smb)
        TextView tvPriceSmb;
        @BindView(R.id.ll_smb)
        LinearLayout llSmb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
