/*
 * Lists visit-ask orders in a RecyclerView, one row per MyPlaceAskModel, and passes row taps on
 * together with the order's busid. onCreateViewHolder inflates the row layout, makes this adapter
 * its click listener and lets MyViewHolder bind the views. onBindViewHolder writes the model's
 * fields into those views and tags the row with its position. onClick uses that tag to fetch the
 * model again, so binding has to run before a tap can be resolved.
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
import com.talveno.haoshuimian.model.MyPlaceAskModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class VisitAskOrderAdapterNew extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    /**
     * This is the caller's list, read directly on every bind, count and click. The adapter keeps
     * no copy.
     */
    private List<MyPlaceAskModel> myPlaceAskModels;


    public VisitAskOrderAdapterNew(Context context, List<MyPlaceAskModel> myPlaceAsks) {
        this.context = context;
        this.myPlaceAskModels = myPlaceAsks;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_orderxx,parent,false);
        // A single adapter-wide listener handles all rows. The position tag written at bind time
        // tells them apart.
        inflate.setOnClickListener(this);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The position is stored as an Integer tag for onClick. It is rewritten on every bind
        // because a recycled view may now show a different position.
        myViewHolder.itemView.setTag(position);
        MyPlaceAskModel myPlaceAskModel = myPlaceAskModels.get(position);
        String doctortime = myPlaceAskModel.getDoctortime();
        if (!TextUtils.isEmpty(doctortime)){
            // For example, doctortime "09:30" appears as "预约时间：09:30". An empty value clears the
            // text so a recycled row shows none from another order.
            myViewHolder.itemMyOrderHeadTime.setText("预约时间："+ doctortime);
        }else {
            myViewHolder.itemMyOrderHeadTime.setText("");
        }
        String doctorpic = myPlaceAskModel.getDoctorpic();
        // A null or empty URL shows the bundled doctor_icon instead, which also replaces any photo
        // left on a recycled row.
        if (!TextUtils.isEmpty(doctorpic)){
            Glide.with(context).load(doctorpic).into(myViewHolder.itemMyOrderHeadPic);
        }else {
            myViewHolder.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);
        }
        String doctorname = myPlaceAskModel.getDoctorname();
        // This and the fields below are cleared to "" when blank, so no text survives from the
        // row's previous order.
        if (!TextUtils.isEmpty(doctorname)){
            myViewHolder.itemMyOrderHeadName.setText(doctorname);
        }else {
            myViewHolder.itemMyOrderHeadName.setText("");
        }
        String orderprice = myPlaceAskModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)){
            myViewHolder.price.setText(orderprice);
        }else {
            myViewHolder.price.setText("");
        }
        String hospital = myPlaceAskModel.getHospital();
        if (!TextUtils.isEmpty(hospital)){
            myViewHolder.hospital.setText(hospital);
        }else {
            myViewHolder.hospital.setText("");
        }
        String postitle = myPlaceAskModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)){
            myViewHolder.postitle.setText(postitle);
        }else {
            myViewHolder.postitle.setText("");
        }
        String status = myPlaceAskModel.getStatus();
        // A null status matches no case. The case labels must match the status text exactly, and
        // the same text is shown.
        switch (status == null ? "" : status) {
            case "已结束":
                myViewHolder.itemMyOrderStatus.setText("已结束");
                // Six-digit #RRGGBB colors parse as fully opaque. The three closed statuses share
                // this color.
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "已取消":
                myViewHolder.itemMyOrderStatus.setText("已取消");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "已退款":
                myViewHolder.itemMyOrderStatus.setText("已退款");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "预约成功":
                myViewHolder.itemMyOrderStatus.setText("预约成功");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#8A5CFF"));
                break;
            case "待支付":
                myViewHolder.itemMyOrderStatus.setText("待支付");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#F55353"));
                // An unlisted status, including the "" used for null, keeps whatever text and
                // color the row showed before.
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows.
        if (myPlaceAskModels == null){
            return 0;
        }
        return myPlaceAskModels.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        /**
         * Public handle to the row view, set in the constructor and tagged with the position in
         * onBindViewHolder.
         */
        public View itemView;
        @BindView(R.id.postitle)
        TextView postitle;
        @BindView(R.id.hospital)
        TextView hospital;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // This call fills the @BindView fields through the matching ViewBinding class. It
            // throws if one of their ids is missing from the row layout.
            ButterKnife.bind(this,itemView);
        }
    }
    //点击事件
    public interface OnItemClickListener{
        /**
         * pos is the adapter position stored on the row, and busid is read from the model at that
         * position.
         */
        void onItemClick(View view,int pos,String busid);
    }

    /**
     * Optional. No tap is reported until one is set.
     */
    private OnItemClickListener onItemClickListener;
    @Override
    public void onClick(View view) {
            // Unboxes the Integer tag from binding. For example, tapping the first row gives tag 0
            // and reports the busid of model 0.
            int tag = (int) view.getTag();
            if (onItemClickListener != null){
                MyPlaceAskModel myPlaceAskModel = myPlaceAskModels.get(tag);
                onItemClickListener.onItemClick(view,tag,myPlaceAskModel.getBusid());
            }
    }
    /**
     * Replaces any earlier listener, and the change applies from the next tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
