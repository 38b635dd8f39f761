/*
 * Shows one combined list of medicine lines, with the first list's items followed by the second's,
 * and a payment status for each row. The constructor copies both lists into dataList and records
 * how many items came from the first one. onBindViewHolder uses that count to flag rows from the
 * second list, and it marks the first row with its own icon and spacer. Because dataList is a
 * copy, items added to either source list later do not appear unless a new adapter is made.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.medical.model.TextData;
import com.talveno.haoshuimian.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorMedicineStep3Adapter extends RecyclerView.Adapter {

    private List<TextData> dataList = new ArrayList<>();
    private List<TextData> first;
    private List<TextData> second;
    private LayoutInflater inflater;
    /**
     * This is the index where second-list rows begin in dataList. It stays 0 when first is empty,
     * so in that case every row counts as coming from the second list.
     */
    private int firstSize = 0;

    public DoctorMedicineStep3Adapter(Context context, List<TextData> first, List<TextData> second) {
        inflater = LayoutInflater.from(context);
        this.first = first;
        this.second = second;
        dataList.clear();
        if (!CommentUtil.isEmpty(first)) {
            dataList.addAll(first);
            firstSize = first.size();
        }
        if (!CommentUtil.isEmpty(second)) {
            dataList.addAll(second);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_doctor_medicine_step3, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextData textData = dataList.get(position);

        if (!TextUtils.isEmpty(textData.title)) {
            viewHolder.tvName1.setText(textData.title);
        }

        if (!TextUtils.isEmpty(textData.content)) {
            viewHolder.tvName2.setText(textData.content);
        }
        if (!TextUtils.isEmpty(textData.money)) {
            viewHolder.tvTotal.setText(textData.money);
        }
        // Only "0" and "2" change the status label, to awaiting payment and paid. Any other value,
        // or an empty one, leaves the label as it was.
        String ispay = textData.ispay;
        if (!TextUtils.isEmpty(ispay)) {
            if (ispay.equals("0")) {
                //0:未付款,2:已付款
                viewHolder.tv_pay_status.setText("待支付");
                viewHolder.tv_pay_status.setTextColor(Color.parseColor("#FF776BFF"));
            } else if (ispay.equals("2")) {
                viewHolder.tv_pay_status.setText("已支付");
                viewHolder.tv_pay_status.setTextColor(Color.parseColor("#ffc6c4cf"));
            }
        }

        // For example, with three items in first and two in second, positions 3 and 4 show
        // tv_later_insert and positions 0 to 2 hide it.
        if (position >= firstSize) {
            viewHolder.tv_later_insert.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_later_insert.setVisibility(View.GONE);
        }

        // Only position 0 shows img_RP and the spacer. Other rows hide the icon but keep its
        // space, and remove the spacer entirely.
        if (position == 0) {
            viewHolder.img_RP.setVisibility(View.VISIBLE);
            viewHolder.view_place_holder.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_RP.setVisibility(View.INVISIBLE);
            viewHolder.view_place_holder.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_RP)
        ImageView img_RP;
        @BindView(R.id.tv_pay_status)
        TextView tv_pay_status;
        @BindView(R.id.tv_later_insert)
        TextView tv_later_insert;
        @BindView(R.id.view_place_holder)
        View view_place_holder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
