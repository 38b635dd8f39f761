/*
 * Lists the gift items of a VIP offer as rows showing a name and a price, with no click handling.
 * Each bind reads the VipGiftContent at that position and writes both text views. A non-empty
 * amount gets a yuan sign in front; an empty one gives a blank price. A null list yields zero
 * rows.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VipGiftContent;

import java.util.List;

public class VipContentAdapter extends RecyclerView.Adapter{

    private List<VipGiftContent> giftContents;
    public VipContentAdapter(List<VipGiftContent> giftContents) {
        this.giftContents=giftContents;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_content, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        MyViewHolder hodler= (MyViewHolder) holder;
        VipGiftContent vipGiftContent = giftContents.get(i);
        String name = vipGiftContent.getName();
        // Empty values leave the views blank.
        if(!TextUtils.isEmpty(name)){
            hodler.tv_title.setText(name);
        }else{
            // Holders are recycled, so writing the empty text here keeps a reused row from showing
            // the previous item's name.
            hodler.tv_title.setText("");
        }
        String amount = vipGiftContent.getAmount();
        if(!TextUtils.isEmpty(amount)){
            // The amount string is only prefixed, not parsed, so "30" shows as "¥30".
            hodler.tv_price.setText("¥"+amount);
        }else{
            // As with the name, the price is cleared so a recycled row keeps no old price.
            hodler.tv_price.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return giftContents==null?0:giftContents.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        public View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
