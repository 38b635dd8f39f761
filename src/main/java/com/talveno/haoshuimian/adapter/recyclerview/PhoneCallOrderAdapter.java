/*
 * Shows phone-call orders as rows of item_my_ask_order, one MyPhoneCallModel per row. The adapter
 * itself is the click listener for every row. onCreateViewHolder registers it once per row view,
 * and onBindViewHolder stores the current position in the view's tag. onClick reads that tag back,
 * looks up the model and passes its busid to the OnItemClickListener. The model's status text
 * picks the label's style.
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
import com.talveno.haoshuimian.model.MyPhoneCallModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class PhoneCallOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<MyPhoneCallModel> myPhoneCallModels;

    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * view is the clicked row and position is its index at the last bind. busId is taken from
         * the model at that index.
         */
        void onItemClick(View view, int position, String busId);
    }

    private OnItemClickListener onItemClickListener;

    public PhoneCallOrderAdapter(Context context, List<MyPhoneCallModel> myPhoneCallModels) {
        this.context = context;
        this.myPhoneCallModels = myPhoneCallModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is registered here rather than in onBindViewHolder, so each row view gets
        // it only once. The tag written on each bind keeps the position current through recycling.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_order, parent, false);
        itemView.setOnClickListener(this);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position is boxed to an Integer here and unboxed again in onClick. It is rewritten
        // on every bind, so it follows the row through recycling.
        myViewHolder.itemView.setTag(position);
        MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);
        // An empty time, name or price clears its TextView, so a recycled row shows nothing from
        // the order it showed before.
        String doctortime = myPhoneCallModel.getDoctortime();
        if (!TextUtils.isEmpty(doctortime)) {
            myViewHolder.itemMyOrderHeadTime.setText("预约时间：" + doctortime);
        } else {
            myViewHolder.itemMyOrderHeadTime.setText("");
        }
        String doctorpic = myPhoneCallModel.getDoctorpic();
        // A non-empty URL is loaded through Glide with no error drawable; an empty one sets
        // doctor_icon directly.
        if (!TextUtils.isEmpty(doctorpic)) {

            Glide.with(context).load(doctorpic).into(myViewHolder.itemMyOrderHeadPic);

        } else {

            myViewHolder.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);

        }
        String doctorname = myPhoneCallModel.getDoctorname();
        if (!TextUtils.isEmpty(doctorname)) {
            myViewHolder.itemMyOrderHeadName.setText(doctorname);
        } else {
            myViewHolder.itemMyOrderHeadName.setText("");
        }
        String ordertime = myPhoneCallModel.getOrdertime();
        String orderprice = myPhoneCallModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)) {
            // Order time and price share one line, three spaces apart, and are set only when the
            // price is non-empty; otherwise the line is cleared.
            myViewHolder.itemMyOrderBottom.setText(ordertime + "   " + orderprice);
        } else {
            myViewHolder.itemMyOrderBottom.setText("");
        }
        String status = myPhoneCallModel.getStatus();
        // The status text is matched as it is and shown as the label. 待支付 uses #EB6877 with
        // round_my_order2, and 预约成功 uses #6542BF with round_my_order. 已取消, 已退款 and 已结束 share
        // #251848 with round_my_order1. Any other text matches no case.
        switch (status) {
            case "已取消":

                myViewHolder.itemMyOrderStatus.setText("已取消");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                myViewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
            case "待支付":

                myViewHolder.itemMyOrderStatus.setText("待支付");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#EB6877"));
                myViewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order2);
                break;
            case "预约成功":

                myViewHolder.itemMyOrderStatus.setText("预约成功");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                myViewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "已退款":
                myViewHolder.itemMyOrderStatus.setText("已退款");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                myViewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);

                break;
            case "已结束":
                myViewHolder.itemMyOrderStatus.setText("已结束");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                myViewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;

        }

    }

    @Override
    public int getItemCount
            () {
        // A null list counts as empty, so no rows are requested.
        return myPhoneCallModels == null ? 0 : myPhoneCallModels.size();
    }

    @Override
    public void onClick(View v) {
        // This reads the position stored at bind time. For example, tag 3 looks up
        // myPhoneCallModels.get(3) and passes its busid on. The lookup runs only when a listener
        // is set.
        int position = (int) v.getTag();
        if (onItemClickListener != null) {

            MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);

            onItemClickListener.onItemClick(v, position, myPhoneCallModel.getBusid());
        }
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its adapter. Its fields have
     * package access so the binding class can fill them.
     */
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
         * This field hides RecyclerView.ViewHolder's own itemView. The constructor sets it to the
         * same view, so both names refer to one object.
         */
        public View itemView;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;
            // ButterKnife.bind fills the five @BindView fields from the same row view passed to
            // super.
            ButterKnife.bind(this, view);
        }
    }
}
