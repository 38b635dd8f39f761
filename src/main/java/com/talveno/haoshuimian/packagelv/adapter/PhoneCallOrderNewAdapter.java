/*
 * Shows phone-call orders in a RecyclerView, one row per MyPhoneCallModel, and reports row taps
 * with that order's busid. onCreateViewHolder inflates a row, registers this adapter as its click
 * listener and lets MyViewHolder bind its views. onBindViewHolder copies the model's fields into
 * those views and stores the row position as the view tag. onClick reads that tag back to find the
 * model, so the tag written during binding is what links a tap to its data.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.MyPhoneCallModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class PhoneCallOrderNewAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    /**
     * The adapter reads the caller's list directly on every bind, count and click and keeps no
     * copy of its own.
     */
    private List<MyPhoneCallModel> myPhoneCallModels;

    public PhoneCallOrderNewAdapter(Context context, List<MyPhoneCallModel> myPhoneCallModels) {
        this.context = context;
        this.myPhoneCallModels = myPhoneCallModels;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_order2,parent,false);
        // One adapter-wide listener serves every row. Rows are told apart only by the tag set in
        // onBindViewHolder.
        inflate.setOnClickListener(this);
        return new MyViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position is stored as an Integer tag for onClick. It is rewritten on every bind
        // because recycled views move between positions.
        myViewHolder.itemView.setTag(position);
        MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);
        String doctorpic = myPhoneCallModel.getDoctorpic();
        // A null or empty picture URL falls back to the bundled doctor_icon, so a recycled row
        // does not keep the photo from its earlier position.
        if (!TextUtils.isEmpty(doctorpic)){
            Glide.with(context).load(doctorpic).into(myViewHolder.itemMyOrderHeadPic);
        }else {
            myViewHolder.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);
        }
        String doctorname = myPhoneCallModel.getDoctorname();
        if (!TextUtils.isEmpty(doctorname)){
            myViewHolder.itemMyOrderHeadName.setText(doctorname);
        }else {
            // Blank fields are cleared explicitly for the same reason: otherwise a recycled row
            // would show text left from another order.
            myViewHolder.itemMyOrderHeadName.setText("");
        }
        String doctortime = myPhoneCallModel.getDoctortime();
        if (!TextUtils.isEmpty(doctortime)) {
            // For example, doctortime "10:00" is shown as "预约时间：10:00".
            myViewHolder.itemMyOrderHeadTime.setText("预约时间：" + doctortime);
        }else {
            myViewHolder.itemMyOrderHeadTime.setText("");
        }
        String orderprice = myPhoneCallModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)){
            myViewHolder.price.setText(orderprice);
        }else {
            myViewHolder.price.setText("");
        }
        String postitle = myPhoneCallModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)){
            myViewHolder.postitle.setText(postitle);
        }else {
            myViewHolder.postitle.setText("");
        }
        String hospital = myPhoneCallModel.getHospital();
        if (!TextUtils.isEmpty(hospital)){
            myViewHolder.hospital.setText(hospital);
        }else {
            myViewHolder.hospital.setText("");
        }
        String status = myPhoneCallModel.getStatus();
        // Each listed status sets its own text and color, and the first three share one color. Any
        // other value leaves the status text and color from the row's earlier use unchanged.
        switch (status) {
            case "已结束":
                myViewHolder.itemMyOrderStatus.setText("已结束");
                // The #AARRGGBB form with alpha ff gives a fully opaque color.
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "已取消":
                myViewHolder.itemMyOrderStatus.setText("已取消");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "已退款":
                myViewHolder.itemMyOrderStatus.setText("已退款");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "预约成功":
                myViewHolder.itemMyOrderStatus.setText("预约成功");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ff8a5cff"));
                break;
            case "待支付":
                myViewHolder.itemMyOrderStatus.setText("待支付");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#fff55353"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        if (myPhoneCallModels == null){
            return 0;
        }
        return myPhoneCallModels.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;
        /**
         * Public handle to the row view, assigned in the constructor. onBindViewHolder writes the
         * position tag on it.
         */
        public View itemView;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.postitle)
        TextView postitle;
        @BindView(R.id.hospital)
        TextView hospital;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // This call fills the @BindView fields through the matching ViewBinding class and
            // throws if the row layout lacks one of their ids.
            ButterKnife.bind(this,itemView);
        }
    }
    //点击事件
    public interface OnItemClickListener{
        /**
         * pos is the bound adapter position, and busid is taken from the model at that position.
         */
        void onItemClick(View view,int pos,String busid);
    }

    /**
     * Optional. While it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag set during binding. For example, a tap on the third row gives
        // tag 2 and reports the busid of model 2.
        int tag = (int) view.getTag();
        if (onItemClickListener != null){
            MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(tag);
            onItemClickListener.onItemClick(view,tag,myPhoneCallModel.getBusid());
        }
    }
    /**
     * Can be set or replaced at any time. It takes effect from the next tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
