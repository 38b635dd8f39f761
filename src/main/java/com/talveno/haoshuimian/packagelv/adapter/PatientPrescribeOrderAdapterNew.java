/*
 * Lists prescription orders from PatientPrescribeListModel entries in RecyclerView rows. Each row
 * shows the doctor's picture, name, title and hospital, with a price, an order time and a status
 * label. The inflater comes from the constructor's Context, and the same Context drives the Glide
 * loads. Each bind attaches a new click listener that reports the bound position to an optional
 * OnItemClickListener. Null or empty text fields show as empty strings, and the price always ends
 * with "元".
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
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class PatientPrescribeOrderAdapterNew extends RecyclerView.Adapter {

    /**
     * Created once from the constructor's Context and reused for every row.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, so each bind reads the entry that is at that position at bind time.
     */
    private List<PatientPrescribeListModel> dataList;

    public PatientPrescribeOrderAdapterNew(Context context, List<PatientPrescribeListModel> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_ask_ordernew, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PatientPrescribeListModel model = dataList.get(position);
        // A new listener is attached on every bind, so the captured position matches the current
        // binding. The callback field is read only at click time, so a listener set after binding
        // still receives clicks.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // An empty doctorpic shows doctor_icon, which also appears when a given URL fails to load.
        if (!TextUtils.isEmpty(model.doctorpic)) {
            Glide.with(context).load(model.doctorpic).error(R.drawable.doctor_icon).into(viewHolder.itemMyOrderHeadPic);
        } else {
            Glide.with(context).load(R.drawable.doctor_icon).into(viewHolder.itemMyOrderHeadPic);
        }
        // A null or empty time leaves only the prefix on screen.
        String time = TextUtils.isEmpty(model.time) ? "" : model.time;
        viewHolder.itemMyOrderHeadTime.setText("订单时间: " + time);
        String doctor = TextUtils.isEmpty(model.doctor) ? "" : model.doctor;
        viewHolder.itemMyOrderHeadName.setText(doctor);
        String total = TextUtils.isEmpty(model.total) ? "" : model.total;
        // The suffix is added only when it is absent: "12" becomes "12元", "12元" stays the same,
        // and an empty total shows just "元".
        if (!total.contains("元")) {
            total += "元";
        }
        viewHolder.price.setText(total);
        String postitle = model.postitle;
        viewHolder.postitle.setText(TextUtils.isEmpty(postitle) ? "" : postitle);
        String hospital = model.hospital;
        viewHolder.hospital.setText(TextUtils.isEmpty(hospital) ? "" : hospital);
        //状态status,上侧状态(1.待来电 2.待取药 3.待支付 4.完成 5.已失效 6.已取消)
        String status = model.status;
        // Codes "1", "2" and "5" share one colour, while "3", "4" and "6" each have their own. Any
        // other code, or a null one, leaves the label's text and colour unchanged.
        switch (status == null ? "" : status) {
            case "1":
                viewHolder.itemMyOrderStatus.setText("待来电");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "2":
                viewHolder.itemMyOrderStatus.setText("待取药");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "3":
                viewHolder.itemMyOrderStatus.setText("待支付");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#F55353"));
                break;
            case "4":
                viewHolder.itemMyOrderStatus.setText("完成");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#8A5CFF"));
                break;
            case "5":
                viewHolder.itemMyOrderStatus.setText("已失效");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "6":
                viewHolder.itemMyOrderStatus.setText("已取消");
                viewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#FF0000"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommentUtil.isEmpty reports the list as empty, and the list size
        // otherwise.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * A static nested holder whose constructor calls ButterKnife.bind to fill the seven annotated
     * fields by id.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This stays null until setOnItemClickListener runs, and until then row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position that was captured when the clicked row was last bound.
         */
        void onItemClick(int position);
    }
}
