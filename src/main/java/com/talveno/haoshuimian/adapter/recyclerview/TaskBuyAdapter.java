/*
 * Shows a list of purchasable products for a task. Each row has an image, a name, a struck-through
 * cost price, and a current price that is either the unit price or smbprice. The adapter itself is
 * the click listener of every row: onCreateViewHolder attaches it, and onBindViewHolder stores the
 * bound position as the row's tag. onClick then reads that tag back and forwards it to the
 * registered OnItemClickListener.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.talveno.haoshuimian.model.DiscoverMarketJpModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

/**
 * 任务的商品购买
 */
public class TaskBuyAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<DiscoverMarketJpModel> models;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Can be set at any time; onClick ignores clicks that happen while no listener is set.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TaskBuyAdapter(List<DiscoverMarketJpModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_task_buy, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is the adapter position as of this bind, so the click handler gets the position
        // the row was last bound at.
        viewHolder.view.setTag(position);
        DiscoverMarketJpModel model = models.get(position);
        Glide.with(context).load(model.productpic).into(viewHolder.taskBuyImg);
        viewHolder.taskBuyName.setText(model.productname);
        // Adds strike-through to the paint's existing flags, which crosses out the cost
        // price.
        viewHolder.taskBuyOldMoney.setPaintFlags(viewHolder.taskBuyOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.taskBuyOldMoney.setText(model.costprice);
        //首先判断是否为人民币价
        if (Float.parseFloat(model.smbprice) == 0) {
            //人民币价格
            viewHolder.taskBuyNowMoney.setText(model.unitprice);
            // This branch runs when smbprice parses to zero, such as "0" or "0.00": the row shows
            // unitprice with its colour and the rmb icon. Any other value shows smbprice with the
            // coin icon, and a non-numeric smbprice throws NumberFormatException.
            viewHolder.taskBuyNowMoney.setTextColor(Color.parseColor("#F39800"));
            viewHolder.taskBuyCoinImg.setImageResource(R.drawable.task_buy_rmb);
        } else {
            //好豆价格
            viewHolder.taskBuyNowMoney.setText(model.smbprice);
            viewHolder.taskBuyNowMoney.setTextColor(Color.parseColor("#9288FF"));
            viewHolder.taskBuyCoinImg.setImageResource(R.drawable.task_buy_cion);
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // The cast unboxes the Integer set in onBindViewHolder, so a row view must have been
            // bound before it can be clicked.
            int tag = (int) view.getTag();
            onItemClickListener.onItemClick(tag);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        @BindView(R.id.task_buy_img)
        MyImageView taskBuyImg;
        @BindView(R.id.task_buy_name)
        TextView taskBuyName;
        @BindView(R.id.task_buy_now_money)
        TextView taskBuyNowMoney;
        @BindView(R.id.task_buy_old_money)
        TextView taskBuyOldMoney;
        @BindView(R.id.task_buy_coin_img)
        ImageView taskBuyCoinImg;

        ViewHolder(View view) {
            super(view);
            // The view field holds the row's root, the same object as itemView, so
            // onBindViewHolder can tag it.
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position stored in the clicked row's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
