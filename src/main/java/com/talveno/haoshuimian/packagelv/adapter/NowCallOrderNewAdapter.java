/*
 * Shows a list of MyNowCallModel entries in RecyclerView rows, each with a picture, a symptom, a
 * price, a time, a description and a coloured status label. The adapter itself is the click
 * listener of every row. onBindViewHolder stores the row's position in the view tag, and onClick
 * reads it back to fetch the model and pass its busid to the registered OnItemClickListener. The
 * list passed to the constructor is held by reference and not copied.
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
import com.talveno.haoshuimian.model.MyNowCallModel;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class NowCallOrderNewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * This stays null until setOnItemClickListener is called, and clicks before then are ignored.
     */
    private OnItemClickListener onItemClickListener;
    private List<MyNowCallModel> myNowCallModels;
    private Context context;

    public NowCallOrderNewAdapter(Context context, List<MyNowCallModel> myNowCallModels) {
        super();
        this.context = context;
        this.myNowCallModels = myNowCallModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ask_order1, parent, false);
        // One listener, this adapter, serves every row, and the row is identified later through
        // the view tag.
        view.setOnClickListener(this);//设置点击事件
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NowCallOrderNewAdapter.MyViewHolder myViewHolder = (NowCallOrderNewAdapter.MyViewHolder) holder;
        // The tag is rewritten on every bind because a recycled view moves between positions, so
        // onClick reads the position last bound to this view.
        myViewHolder.itemView.setTag(position);
        MyNowCallModel myNowCallModel = myNowCallModels.get(position);

        String symptom = myNowCallModel.getSymptom();
        if (!TextUtils.isEmpty(symptom)) {
            myViewHolder.itemMyOrderHeadName.setText(symptom);
        } else {
            myViewHolder.itemMyOrderHeadName.setText("");
        }
        // A null or empty URL loads the bundled doctor_icon instead, so a recycled row still gets
        // a fresh image request.
        String pic = myNowCallModel.getPic();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(context).load(pic).into(myViewHolder.itemMyOrderHeadPic);
        } else {
            Glide.with(context).load(R.drawable.doctor_icon).into(myViewHolder.itemMyOrderHeadPic);
        }
        String createtime = myNowCallModel.getCreatetime();
        String orderprice = myNowCallModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)) {
            myViewHolder.price.setText(orderprice);
        } else {
            myViewHolder.price.setText("");
        }
        if (!TextUtils.isEmpty(createtime)) {
            myViewHolder.texttime.setText(createtime);
        } else {
            myViewHolder.texttime.setText("");
        }
        String symdesc = myNowCallModel.getSymdesc();
        if (!TextUtils.isEmpty(symdesc)) {
            myViewHolder.textSymdesc.setText(symdesc);
        } else {
            myViewHolder.textSymdesc.setText("");
        }
        String status = myNowCallModel.getStatus();
        // A null status becomes the empty string because switching on a null String throws
        // NullPointerException. Code "0" gets one colour and codes "1" to "4" share another. Any
        // other code leaves the label's text and colour as they were.
        switch (status == null ? "" : status) {
            case "0":
                myViewHolder.itemMyOrderStatus.setText("待沟通");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#fff55353"));
                break;
            case "1":
                myViewHolder.itemMyOrderStatus.setText("未拨打");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "2":
                myViewHolder.itemMyOrderStatus.setText("已完成");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "3":
                myViewHolder.itemMyOrderStatus.setText("无人接单");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
            case "4":
                myViewHolder.itemMyOrderStatus.setText("已退款");
                myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (myNowCallModels == null) {
            return 0;
        } else {
            return myNowCallModels.size();
        }
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position set in onBindViewHolder, so the model is read from the
        // current list at click time.
        Integer position = (Integer) v.getTag();
        if (onItemClickListener != null) {
            MyNowCallModel myNowCallModel = myNowCallModels.get(position);
            // Passes on the clicked view, its bound position and that model's busid.
            onItemClickListener.onItemClick(v, position, myNowCallModel.getBusid());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner holder whose annotated fields ButterKnife.bind fills by id from the row view passed
     * to the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.texttime)
        TextView texttime;
        @BindView(R.id.text_symdesc)
        TextView textSymdesc;
        public View itemView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the row view, its position and the busid of that row's model.
         */
        void onItemClick(View v, int position, String busId);
    }

}
