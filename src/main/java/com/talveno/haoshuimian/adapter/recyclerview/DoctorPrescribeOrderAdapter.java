/*
 * Shows a list of doctor prescription orders in a RecyclerView, one item_my_ask_order row per
 * DoctorPrescribeListModel. The caller passes the list in the constructor and the adapter reads it
 * directly, so changes to that list appear after the caller notifies the adapter.
 * onCreateViewHolder inflates a row whose views the holder binds through ButterKnife.
 * onBindViewHolder fills in the doctor's picture, name, order time, total and a status badge. It
 * also hooks a row click that reports the row's position to the listener set by
 * setOnItemClickListener.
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
import com.talveno.haoshuimian.MVP.model.DoctorPrescribeListModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class DoctorPrescribeOrderAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Caller-owned list; the adapter keeps the reference, not a copy of its own.
     */
    private List<DoctorPrescribeListModel> dataList;
    private Context context;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DoctorPrescribeOrderAdapter(Context context, List<DoctorPrescribeListModel> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is a single view type, so viewType i is not consulted. attachToRoot false lets
        // RecyclerView add the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_my_ask_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder_, int position) {

        ViewHolder viewHolder = (ViewHolder) viewHolder_;
        DoctorPrescribeListModel model = dataList.get(position);

        // A new listener is set on every bind, replacing the one left by the row's previous use.
        // It checks onItemClickListener at click time, so a listener set after binding still
        // receives the click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // With no picture URL the image view shows doctor_icon. A failed load shows doctor_icon.
        if (!TextUtils.isEmpty(model.doctorpic))
            Glide.with(context).load(model.doctorpic).error(R.drawable.doctor_icon).into(viewHolder.itemMyOrderHeadPic);
        else
            Glide.with(context).load(R.drawable.doctor_icon).into(viewHolder.itemMyOrderHeadPic);

        // Empty or null text becomes "", so the prefix stays and "null" is never shown.
        String time = TextUtils.isEmpty(model.time) ? "" : model.time;
        viewHolder.itemMyOrderHeadTime.setText("订单时间:" + time);

        String name = TextUtils.isEmpty(model.doctor) ? "" : model.doctor;
        viewHolder.itemMyOrderHeadName.setText(name);

        // A total that lacks the yuan character gets it appended. For example, "30" becomes "30元",
        // "30元" is left as is, and an empty or null total shows just "元".
        String total = TextUtils.isEmpty(model.total) ? "" : model.total;
        if (!total.contains("元")) {
            total = total + "元";
        }
        viewHolder.itemMyOrderBottom.setText(total);

        // Status codes "1" to "5" pick the label, text color and rounded background. "1" and "2"
        // share one purple style, "3" has a pink style, and "4" and "5" share a dark style. Any
        // other code leaves the badge as it was.
        switch (model.status) {
            case "1":
                viewHolder.itemMyOrderStatus.setText("等待来电");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "2":
                viewHolder.itemMyOrderStatus.setText("等待取药");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#6542BF"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order);
                break;
            case "3":
                viewHolder.itemMyOrderStatus.setText("等待支付");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#EB6877"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order2);
                break;
            case "4":
                viewHolder.itemMyOrderStatus.setText("完成");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
            case "5":
                viewHolder.itemMyOrderStatus.setText("已失效");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#251848"));
                viewHolder.itemMyOrderStatus.setBackgroundResource(R.drawable.round_my_order1);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // CommentUtil.isEmpty guards the list, so a null or empty list yields zero rows.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Holds the five row views so bind does not search the layout each time.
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
            // ButterKnife.bind fills the annotated fields; their IDs must exist in
            // item_my_ask_order or binding fails.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
