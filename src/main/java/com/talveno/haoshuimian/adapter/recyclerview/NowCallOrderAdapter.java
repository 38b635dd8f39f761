/*
 * Shows consultation orders in a RecyclerView and passes taps back with the order's busid. Rows
 * are inflated in onCreateViewHolder with the adapter as their click listener. onBindViewHolder
 * tags each row with its position, then sets the name text, picture, bottom line and a status
 * badge from the model. onClick uses that tag to find the model. A listener set through
 * setOnItemClickListener receives the taps; without one, taps are ignored.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MyNowCallModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class NowCallOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Held as passed in; a null list gives zero rows.
     */
    private List<MyNowCallModel> myNowCallModels;

    public NowCallOrderAdapter(Context context, List<MyNowCallModel> myNowCallModels) {
        this.context = context;
        this.myNowCallModels = myNowCallModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_order, parent,
                false);
        // Shared by all rows, which are told apart only by their position tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Rewritten on each bind so a recycled row reports its current position when tapped.
        viewHolder.itemView.setTag(position);
        MyNowCallModel myNowCallModel = myNowCallModels.get(position);

        // The symptom text fills the name view; an empty value clears it so recycled rows don't
        // keep old text.
        String username = myNowCallModel.getSymptom();
        if (!TextUtils.isEmpty(username)) {
            viewHolder.itemMyOrderHeadName.setText(username);
        } else {
            viewHolder.itemMyOrderHeadName.setText("");
        }

        String pic = myNowCallModel.getPic();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic).into(viewHolder.itemMyOrderHeadPic);
        } else {
            // A built-in doctor icon is shown when no picture URL is set, which also replaces any
            // recycled image.
            Glide.with(context).load(R.drawable.doctor_icon).into(viewHolder.itemMyOrderHeadPic);
        }

        String createtime = myNowCallModel.getCreatetime();
        String orderprice = myNowCallModel.getOrderprice();
        // The bottom line depends only on the price. Example: price "30" gives the create time,
        // two spaces, then "30". An empty price blanks the line even if a time exists.
        if(!TextUtils.isEmpty(orderprice)){
            viewHolder.itemMyOrderBottom.setText(createtime+"  "+orderprice);
        } else {
            viewHolder.itemMyOrderBottom.setText("");
        }
        // The time view is always hidden in this list.
        viewHolder.itemMyOrderHeadTime.setVisibility(View.GONE);

        String status = myNowCallModel.getStatus();
        // Each known status sets text, color and background together. Any other value matches no
        // case and leaves the badge as it was from the row's last bind.
        switch (status){
            case "0":
                viewHolder.itemMyOrderStatus.setText("等待沟通");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            // Shares its color and background with "0"; only the label differs.
            case "1":
                viewHolder.itemMyOrderStatus.setText("未拨打");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
                case "2":
                    viewHolder.itemMyOrderStatus.setText("已完成");
                    viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                    viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                    break;
            // The only status shown in red, with its own background.
            case "3":
                viewHolder.itemMyOrderStatus.setText("无人接单");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#EB6877"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order2);
                break;
                // Same styling as "2"; only the label differs.
                case "4":
                    viewHolder.itemMyOrderStatus.setText("已退款");
                    viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                    viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                    break;
        }
    }

    @Override
    public int getItemCount() {
        return myNowCallModels == null ? 0 : myNowCallModels.size();
    }

    @Override
    public void onClick(View v) {
        // Tag holds the Integer position set in onBindViewHolder.
        int position = (int) v.getTag();
        if (onItemClickListener != null) {
            MyNowCallModel myNowCallModel = myNowCallModels.get(position);
            onItemClickListener.onItemClick(v, position, myNowCallModel.getBusid());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_bottom)
        TextView itemMyOrderBottom;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;

        /**
         * Hides the superclass's itemView; both point to the same row after the constructor.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until set; onClick skips the callback in that case.
     */
    private NowCallOrderAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(NowCallOrderAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * busid comes straight from the model at the tapped position.
         */
        void onItemClick(View view, int position, String busid);
    }
}
