/*
 * The constructor keeps the caller's list and context. onCreateViewHolder inflates a row, and its
 * ViewHolder binds the five views. onBindViewHolder fills those views from the model at that
 * position and sets a row click that reports the position to the listener. The listener is read
 * when the click happens, so it may be set after the adapter is attached.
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
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class PatientPrescribeOrderAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<PatientPrescribeListModel> dataList;
    private Context context;
    /**
     * This replaces any earlier listener. Passing null makes row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at the time they run.
     */
    public PatientPrescribeOrderAdapter(Context context, List<PatientPrescribeListModel> patientPrescribes) {
        inflater = LayoutInflater.from(context);
        this.dataList = patientPrescribes;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it yet; the RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.item_my_ask_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder bindingHolder = (ViewHolder) holder;

        final PatientPrescribeListModel model = dataList.get(position);
        // Each bind sets a new listener in place of the old one, so a recycled row reports the
        // position from its latest bind.
        bindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // Despite its name, doctorSex holds the picture URL from doctorpic. Glide shows
        // doctor_icon if loading fails, and an empty URL shows doctor_icon instead.
        String doctorSex = model.doctorpic;
        if (!TextUtils.isEmpty(doctorSex)) {
            Glide.with(context).load(doctorSex).error(R.drawable.doctor_icon).into(bindingHolder.itemMyOrderHeadPic);
        } else {
            // Going through Glide with a null model, rather than setting the drawable directly,
            // also cancels any load still pending for this view from an earlier bind.
            Glide.with(context).load((String) null).error(R.drawable.doctor_icon).into(bindingHolder.itemMyOrderHeadPic);
        }
        String time = model.time;
        if (TextUtils.isEmpty(time)) {
            time = "";
        }
        bindingHolder.itemMyOrderHeadTime.setText("订单时间:" + time);

        String doctor = model.doctor;

        if (TextUtils.isEmpty(doctor))

            doctor = "";

        bindingHolder.itemMyOrderHeadName.setText(doctor);

        String total = model.total;

        if (TextUtils.isEmpty(total))

            total = "";

        // The suffix 元 is added only when it is missing. For example, "128" becomes "128元", "128元"
        // stays as it is, and an empty total shows just 元.
        if(!total.contains("元")){

            total = total + "元";

        }

        bindingHolder.itemMyOrderBottom.setText(total);

        String status = model.status;
        // A null status becomes "" because a switch on a null String throws NullPointerException.
        if (status == null) {
            status = "";
        }

        // Codes "1" and "2" use #6542BF with round_my_order, and "3" uses #EB6877 with
        // round_my_order2. Codes "4" and "5" use #251848 with round_my_order1. Any other value
        // matches no case, and the status view is left as it was.
        switch (status) {
            case "1":

                bindingHolder.itemMyOrderStatus.setText("等待来电");
                bindingHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                bindingHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "2":

                bindingHolder.itemMyOrderStatus.setText("等待取药");
                bindingHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                bindingHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "3":

                bindingHolder.itemMyOrderStatus.setText("等待支付");
                bindingHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#EB6877"));
                bindingHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order2);
                break;

            case "4":

                bindingHolder.itemMyOrderStatus.setText("完成");
                bindingHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                bindingHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;

            case "5":

                bindingHolder.itemMyOrderStatus.setText("已失效");
                bindingHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                bindingHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The result is 0 whenever CommentUtil.isEmpty reports the list empty; otherwise it is the
        // list's size.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter. Its fields have package access
     * so the binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from view. This has to happen before
            // onBindViewHolder reads those fields.
            ButterKnife.bind(this, view);

        }
    }
}
