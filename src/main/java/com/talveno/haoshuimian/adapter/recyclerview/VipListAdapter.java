/*
 * Shows VIP plans as tappable rows and keeps the chosen plan highlighted. Each bind styles the row
 * from its model's selected flag, shows the recommendation image when groom is "Y", and hides the
 * price when bustype2 is "eva". A tap sends the amount, bustype2 and title to the listener. Unless
 * the plan is "eva", the tap then moves the selected flag to that row and redraws the list.
 * Selection is stored in the VipModel objects of the caller's list, so it persists across rebinds.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VipModel;

import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<VipModel> vipModels;
    private OnItemClickListener onItemClickListener;
    public VipListAdapter(List<VipModel> vipModels) {
        this.vipModels=vipModels;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_list, viewGroup, false);
        // One adapter-wide listener handles all rows; the tag set in onBindViewHolder says which
        // row was tapped.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        MyViewHolder hodler= (MyViewHolder) holder;
        // Refreshed on every bind so a recycled view reports its current position.
        hodler.itemView.setTag(i);
        VipModel vipModel = vipModels.get(i);
        // Both branches set the background and all three text colours, so a recycled row never
        // keeps the other state's styling.
        if (vipModel.isSelected()){
            hodler.ll_main.setBackgroundResource(R.drawable.buy_item_backed);
            hodler.tv_title.setTextColor(Color.WHITE);
            hodler.tv_content.setTextColor(Color.WHITE);
            hodler.tv_price.setTextColor(Color.WHITE);
        }else{
            hodler.ll_main.setBackgroundResource(R.drawable.buy_vip_item_back);
            hodler.tv_title.setTextColor(Color.parseColor("#666666"));
            hodler.tv_content.setTextColor(Color.parseColor("#999999"));
            hodler.tv_price.setTextColor(Color.parseColor("#999999"));
        }

        String title = vipModel.getTitle();
        hodler.tv_title.setText(title);
        String content = vipModel.getContent();
        hodler.tv_content.setText(content);
        String amount = vipModel.getAmount();

        // Builds the price by putting the yuan sign before the raw amount; an amount of "198"
        // shows as "¥198".
        hodler.tv_price.setText("¥"+amount);
        if("Y".equals(vipModel.getGroom())){
            hodler.iv_good.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the image's space, so rows line up whether or not they are
            // recommended.
            hodler.iv_good.setVisibility(View.INVISIBLE);
        }

        if("eva".equals(vipModel.getBustype2())){
            // GONE removes the price and its space from the row for "eva" plans.
            hodler.tv_price.setVisibility(View.GONE);
        }else {
            hodler.tv_price.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows when no list was given.
        return vipModels==null?0:vipModels.size();
    }
    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        // Selection is updated only inside this check, so without a listener taps change nothing.
        // The listener is called before the highlight moves.
        if(onItemClickListener!=null){
            VipModel vipModel = vipModels.get(i);
            onItemClickListener.onItemClick(v,i,vipModel.getAmount(),vipModel.getBustype2(),vipModel.getTitle());
            selected(i);
        }
    }

    // "eva" items are never marked as selected
    private void selected(int i) {
        String bustype2 = vipModels.get(i).getBustype2();
        if(!"eva".equals(bustype2)){
            // Clears every flag before setting one, so exactly one plan is selected afterwards;
            // tapping row 2 while row 0 is selected unsets row 0 and sets row 2.
            for(int a=0;a<vipModels.size();a++){
                vipModels.get(a).setSelected(false);
            }
            vipModels.get(i).setSelected(true);
            // Both the old and the new row change look, so the whole list is rebound.
            notifyDataSetChanged();
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;

    }
    public interface OnItemClickListener{
        void onItemClick(View view, int i, String amount, String bustype2, String title);
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_content)
        TextView tv_content;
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
