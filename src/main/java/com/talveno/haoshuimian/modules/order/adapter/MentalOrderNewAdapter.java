/*
 * Shows MyPhoneCallModel orders in a RecyclerView. Each inflated row uses the adapter itself as
 * its click listener. Binding a row stores its position as the view's tag and fills the avatar,
 * doctor name, appointment time, price, title, hospital and status. A click reads the tag back and
 * passes the position and that order's busid to the registered listener. The list reference given
 * to the constructor is kept and read directly.
 */
package com.talveno.haoshuimian.modules.order.adapter;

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

public class MentalOrderNewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<MyPhoneCallModel> myPhoneCallModels;

    public MentalOrderNewAdapter(Context context, List<MyPhoneCallModel> myPhoneCallModels) {
        this.context = context;
        this.myPhoneCallModels = myPhoneCallModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_order2, parent, false);
        // One listener serves every row, and the tapped row is recovered from the tag written in
        // onBindViewHolder.
        view.setOnClickListener(this);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //记录位置，点击时通过getTag取回
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled view reports its current row: a view
        // first bound at 0 and later rebound at 5 carries tag 5.
        myHolder.itemView.setTag(position);
        MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);

        //绑定图像
        String icon = myPhoneCallModel.getDoctorpic();
        // A null or empty picture URL falls back to doctor_icon, which also stops a recycled row
        // from keeping another doctor's image.
        if (!TextUtils.isEmpty(icon)){
            Glide.with(context).load(icon).into(myHolder.itemMyOrderHeadPic);
        }else{
            myHolder.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);
        }

        String doctorname = myPhoneCallModel.getDoctorname();
        // Empty values clear the text view, so a reused row keeps no text from before.
        if (!TextUtils.isEmpty(doctorname)){
            myHolder.itemMyOrderHeadName.setText(doctorname);
        } else {
            myHolder.itemMyOrderHeadName.setText("");
        }

        String doctortime = myPhoneCallModel.getDoctortime();
        if (!TextUtils.isEmpty(doctortime)) {
            // The time is shown after a fixed label, so "10:00" is displayed as "预约时间：10:00".
            myHolder.itemMyOrderHeadTime.setText("预约时间：" + doctortime);
        } else {
            myHolder.itemMyOrderHeadTime.setText("");
        }

        String orderprice = myPhoneCallModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)) {
            myHolder.price.setText(orderprice);
        } else {
            myHolder.price.setText("");
        }

        String postitle = myPhoneCallModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)) {
            myHolder.postitle.setText(postitle);
        } else {
            myHolder.postitle.setText("");
        }

        String hospital = myPhoneCallModel.getHospital();
        if (!TextUtils.isEmpty(hospital)) {
            myHolder.hospital.setText(hospital);
        } else {
            myHolder.hospital.setText("");
        }

        String orderstatus = myPhoneCallModel.getStatus();
        // Unlike the fields above, the status is set without an empty check, and its colour is the
        // same for every status value.
        myHolder.itemMyOrderStatus.setText(orderstatus);
        myHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ff19194d"));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before any data exists.
        if (myPhoneCallModels == null) {
            return 0;
        }
        return myPhoneCallModels.size();
    }

    @Override
    public void onClick(View view) {
        // The tag holds the Integer position stored during binding, and that position indexes
        // myPhoneCallModels.
        int position = (Integer) view.getTag();
        // Until setOnItemClickListener is called, clicks are read but have no effect.
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);
            onItemClickListener.onItemClick(view, position, myPhoneCallModel.getBusid());
        }
    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * busid is the clicked order's getBusid value, passed with the view and its position.
         */
        void onItemClick(View view, int position, String busid);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;
        /**
         * This field holds the same view that is passed to the superclass, and inside this class
         * it hides RecyclerView.ViewHolder's own itemView.
         */
        public View itemView;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.postitle)
        TextView postitle;
        @BindView(R.id.hospital)
        TextView hospital;

        /**
         * ButterKnife.bind fills the annotated fields through the holder's binding class, which
         * throws if any listed id is missing from the row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
