/*
 * Lists TextData entries as rows of item_phone_order_desc, each showing a title, content, money
 * and pay status. The first row and any later-inserted entry get extra markers. The constructor
 * keeps the list by reference and uses the context only to get its inflater. onBindViewHolder
 * resets the text and visibility of every bound view on each bind.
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

import java.util.List;

public class PhoneOrderDescAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<TextData> dataList;
    private Context context;



    public PhoneOrderDescAdapter(List<TextData> dataList, Context context) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_phone_order_desc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder outBaseViewHolder = (ViewHolder) holder;
        TextData data = dataList.get(position);

        String name = data.title;
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        outBaseViewHolder.tvName.setText(name);

        String content = data.content;
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        outBaseViewHolder.tvContent.setText(content);

        String price = data.money;
        if (TextUtils.isEmpty(price)) {
            price = "";
        }
        outBaseViewHolder.tvPrice.setText(price);

        // Only position 0 shows imgRP. Other rows use INVISIBLE rather than GONE, so they keep the
        // image's space and every row has the same layout.
        if (position==0){

            outBaseViewHolder.imgRP.setVisibility(View.VISIBLE);

        }else{

            outBaseViewHolder.imgRP.setVisibility(View.INVISIBLE);

        }

        String ispay = data.ispay;
        // Clearing the text first matters because only "0" and "2" set new text. Without it, a
        // recycled row could keep an earlier status.
        outBaseViewHolder.tv_pay_status.setText("");


        if (!TextUtils.isEmpty(ispay)) {


            // "0" shows 待支付 and "2" shows 已支付. Other codes, or an empty ispay, leave the status
            // text empty.
            if (ispay.equals("0")) {

                outBaseViewHolder.tv_pay_status.setText("待支付");

                outBaseViewHolder.tv_pay_status.setTextColor(Color.parseColor("#FF776BFF"));

            }else if(ispay.equals("2")) {

                outBaseViewHolder.tv_pay_status.setText("已支付");

                outBaseViewHolder.tv_pay_status.setTextColor(Color.parseColor("#ffc6c4cf"));

            }
        }

        boolean laterInsert = data.laterInsert;

        // When laterInsert is false, tv_later_insert is set to GONE, so the row closes up the
        // space it would take.
        if (laterInsert){

            outBaseViewHolder.tv_later_insert.setVisibility(View.VISIBLE);

        }else{

            outBaseViewHolder.tv_later_insert.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // A list that CommentUtil.isEmpty reports empty gives 0 rows; otherwise the count is its
        // size.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_RP)
        ImageView imgRP;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_pay_status)
        TextView tv_pay_status;
        @BindView(R.id.tv_later_insert)
        TextView tv_later_insert;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
