/*
 * Shows purchase orders in a RecyclerView, one inflated row per model, and passes taps on a row
 * back with that row's order id. onCreateViewHolder inflates the row and makes the adapter its
 * click listener. onBindViewHolder stores the row's position as the view tag and fills the image,
 * texts, status and the two price blocks from the model at that position. onClick reads the tag to
 * find the model. The listener is optional and set through setOnItemClickListener; until then,
 * taps do nothing.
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
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MyOrderItemModel;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    /**
     * Kept as passed in; changes to it only appear once RecyclerView rebinds. A null list counts
     * as zero rows.
     */
    private List<MyOrderItemModel> myOrderItemModels;

    public MyOrderAdapter(Context context, List<MyOrderItemModel> myOrderItemModels) {
        this.context = context;
        this.myOrderItemModels = myOrderItemModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent,
                false);
        // One listener serves every row, so the row is identified by the tag written in
        // onBindViewHolder, not by the listener.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag is rewritten on every bind because recycled views move between positions;
        // onClick casts it back to int.
        myViewHolder.itemView.setTag(position);
        MyOrderItemModel myOrderItemModel = myOrderItemModels.get(position);
        String pic = myOrderItemModel.productpic;
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic).into(myViewHolder.iv_order_pic);
        } else {
            // Clearing stops a recycled row from showing the picture of the order it showed
            // before.
            Glide.with(context).clear(myViewHolder.iv_order_pic);
        }
        String time = myOrderItemModel.time;
        if (!TextUtils.isEmpty(time)) {
            myViewHolder.tv_time.setText(time);
        } else {
            // Every text is reset when the value is empty, so a recycled row never keeps the
            // previous order's text.
            myViewHolder.tv_time.setText("");
        }
        String productname = myOrderItemModel.productname;
        if (!TextUtils.isEmpty(productname)) {
            myViewHolder.tv_title.setText(productname);
        } else {
            myViewHolder.tv_title.setText("");
        }
        String buynum = myOrderItemModel.buynum;
        if (!TextUtils.isEmpty(buynum)) {
            myViewHolder.tv_num.setText(buynum);
        } else {
            myViewHolder.tv_num.setText("");
        }
        String status = myOrderItemModel.status;
        if (!TextUtils.isEmpty(status)) {
            // Only "0" counts as pending; any other non-empty status, whatever its value, is shown
            // as completed.
            if (status.equals("0")) {
                myViewHolder.tv_status.setText("待处理");
            } else {
                myViewHolder.tv_status.setText("交易完成");
            }
        } else {
            myViewHolder.tv_status.setText("");
        }
        // Both prices default to 0. Text that can't be parsed is ignored and stays 0, which hides
        // that price block below.
        float smbprice = 0;
        float pocketprice = 0;
        if(!TextUtils.isEmpty(myOrderItemModel.smbprice)){
            try {
                smbprice = Float.parseFloat(myOrderItemModel.smbprice);
            } catch (NumberFormatException e) {
            }
        }
        if(!TextUtils.isEmpty(myOrderItemModel.pocketprice)){
            try {
                pocketprice = Float.parseFloat(myOrderItemModel.pocketprice);
            } catch (NumberFormatException e) {
            }
        }
        // The plus sign shows only when both prices are non-zero. Example: smbprice "12.5" and
        // pocketprice "0" hide the plus, show the first block with "12.5" and hide the second.
        if(smbprice !=0 && pocketprice != 0){
            myViewHolder.ivOrderJia.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.ivOrderJia.setVisibility(View.GONE);
        }
        if(smbprice == 0){
            myViewHolder.ivOrderZ.setVisibility(View.GONE);
        }else {
            myViewHolder.ivOrderZ.setVisibility(View.VISIBLE);
            // The raw string is shown rather than the parsed float, so "12.50" keeps its trailing
            // zero.
            myViewHolder.ivOrderZText.setText(myOrderItemModel.smbprice);
        }
        if(pocketprice == 0){
            myViewHolder.ivOrderQian.setVisibility(View.GONE);
        }else {
            myViewHolder.ivOrderQian.setVisibility(View.VISIBLE);
            myViewHolder.ivOrderQianText.setText(myOrderItemModel.pocketprice);
        }
    }

    @Override
    public int getItemCount() {
        return myOrderItemModels == null ? 0 : myOrderItemModels.size();
    }

    @Override
    public void onClick(View v) {
        // Tag holds a boxed Integer set in onBindViewHolder; the cast unboxes it.
        int position = (int) v.getTag();
        if (onItemClickListener != null) {
            MyOrderItemModel myOrderItemModel = myOrderItemModels.get(position);
            onItemClickListener.onItemClick(v, position, myOrderItemModel.orderid);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_order_pic)
        ImageView iv_order_pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_order_z_text)
        TextView ivOrderZText;
        @BindView(R.id.iv_order_z)
        LinearLayout ivOrderZ;
        @BindView(R.id.iv_order_jia)
        TextView ivOrderJia;
        @BindView(R.id.iv_order_qian_text)
        TextView ivOrderQianText;
        @BindView(R.id.iv_order_qian)
        LinearLayout ivOrderQian;
        /**
         * Hides the superclass's itemView field; both refer to the same row view after the
         * constructor.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Fills the @BindView fields through the generated binding class; the layout must
            // contain every id listed here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until set; onClick checks for null before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * orderid is passed as stored in the model, without checking.
         */
        void onItemClick(View view, int position, String orderid);
    }
}
