/*
 * Lists a user's consultation bookings, each row with a doctor photo, name, appointment time,
 * order time and price, and a status badge. Binding fills each text only when its value is
 * non-empty, and uses a bundled doctor icon when there is no photo URL. The badge's text, colour
 * and background are chosen from the status string. Row taps go through the position stored in the
 * row tag to a listener that receives the order's busid.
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
import com.talveno.haoshuimian.model.MyPlaceAskModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class VisitAskOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<MyPlaceAskModel> myPlaceAskModels;
    private OnItemClickListener onItemClickListener;
    /**
     * Used only to start Glide image loads.
     */
    private Context context;
    public VisitAskOrderAdapter(Context context, List<MyPlaceAskModel> myPlaceAskModels) {
        this.context=context;
        this.myPlaceAskModels=myPlaceAskModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_ask_order, viewGroup, false);
        // The adapter itself handles clicks for every row and finds the row by the view's tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        MyViewHolder hodler= (MyViewHolder) holder;
        // Updated on every bind so a recycled view reports the position it now shows.
        hodler.itemView.setTag(i);
        MyPlaceAskModel data = myPlaceAskModels.get(i);
        String doctortime = data.getDoctortime();
        if(!TextUtils.isEmpty(doctortime)){
            // The time is shown after a fixed "appointment time" label; an empty time leaves the
            // view as it was.
            hodler.itemMyOrderHeadTime.setText("预约时间："+doctortime);
        }
        String doctorpic = data.getDoctorpic();
        if(!TextUtils.isEmpty(doctorpic)){
            // Glide loads the URL in the background and sets the image on this view when it
            // arrives.
            Glide.with(context).load(doctorpic).into(hodler.itemMyOrderHeadPic);
        }else{
            // The default icon replaces any image left in a recycled view when the URL is empty.
            hodler.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);
        }
        String doctorname = data.getDoctorname();
        if(!TextUtils.isEmpty(doctorname)){
            hodler.itemMyOrderHeadName.setText(doctorname);
        }
        String ordertime = data.getOrdertime();
        String orderprice = data.getOrderprice();
        if(!TextUtils.isEmpty(orderprice)){
            // Order time and price are joined with three spaces. The line is written only when the
            // price is non-empty; the order time alone does not trigger it.
            hodler.itemMyOrderBottom.setText(ordertime+"   "+orderprice);
        }

        String status = data.getStatus();
        // Switching on a null String would throw NullPointerException, so null is mapped to "".
        // That empty value and any other unlisted status leave the badge unchanged.
        switch (status == null ? "" : status) {
            // The cancelled, refunded and ended states share one text colour and the
            // round_my_order1 background. Awaiting payment uses round_my_order2, and a successful
            // booking uses round_my_order.
            case "已取消":
                hodler.itemMyOrderStatus.setText("已取消");
                hodler.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                hodler.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
            case "待支付":
                hodler.itemMyOrderStatus.setText("待支付");
                hodler.itemMyOrderStatus.setTextColor(Color.parseColor("#EB6877"));
                hodler.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order2);
                break;
            case "预约成功":
                hodler.itemMyOrderStatus.setText("预约成功");
                hodler.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                hodler.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "已退款":
                hodler.itemMyOrderStatus.setText("已退款");
                hodler.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                hodler.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
            case "已结束":
                hodler.itemMyOrderStatus.setText("已结束");
                hodler.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                hodler.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return myPlaceAskModels==null?0:myPlaceAskModels.size();
    }
    @Override
    public void onClick(View v) {
        int i = (int) v.getTag();
        if(onItemClickListener!=null){
            MyPlaceAskModel myPlaceAskModel = myPlaceAskModels.get(i);
            // Only the tapped order's busid is passed on with the view and position.
            onItemClickListener.onItemClick(v,i,myPlaceAskModel.getBusid());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;

    }
    public interface OnItemClickListener{
        void onItemClick(View view, int i, String busid);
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
        public View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
