/*
 * Shows a grid of date cells, one per DoctorDateModelTwo, and draws cell borders with four edge
 * views. onCreateViewHolder inflates a cell, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder first picks which edges show from the cell's position against
 * DoctorInfoActivity.TABLE_WIDTH, then fills the label and marker from the model. The list passed
 * to the constructor is kept by reference, so its current size drives getItemCount.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorDateModelTwo;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;

import java.util.List;

public class DoctorDateAdapter extends RecyclerView.Adapter {
    private List<DoctorDateModelTwo> dateModels;
    private Context context;

    public DoctorDateAdapter(Context context,
                             List<DoctorDateModelTwo> dateModels) {
        this.context = context;
        this.dateModels = dateModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_date, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Branch order matters here: position TABLE_WIDTH-1 also passes the next test, so it must
        // be caught first to keep its top edge. For example, with a width of 8, position 7 shows
        // only the top and bottom edges.
        if (position == DoctorInfoActivity.TABLE_WIDTH -1) {//第一个天数把左边边框去掉
            myHolder.tv_left.setVisibility(View.INVISIBLE);
            myHolder.tv_top.setVisibility(View.VISIBLE);
            myHolder.tv_right.setVisibility(View.INVISIBLE);
            myHolder.tv_bottom.setVisibility(View.VISIBLE);
        }else if (position % DoctorInfoActivity.TABLE_WIDTH == DoctorInfoActivity.TABLE_WIDTH-1) {//第一列都去掉左右边框。
            myHolder.tv_left.setVisibility(View.INVISIBLE);
            myHolder.tv_top.setVisibility(View.INVISIBLE);
            myHolder.tv_right.setVisibility(View.INVISIBLE);
            myHolder.tv_bottom.setVisibility(View.VISIBLE);
        } else if (position < DoctorInfoActivity.TABLE_WIDTH-1) {//第一行
            myHolder.tv_left.setVisibility(View.INVISIBLE);
            myHolder.tv_top.setVisibility(View.VISIBLE);
            myHolder.tv_right.setVisibility(View.VISIBLE);
            myHolder.tv_bottom.setVisibility(View.VISIBLE);
        }else { //其他
            myHolder.tv_left.setVisibility(View.INVISIBLE);
            myHolder.tv_top.setVisibility(View.INVISIBLE);
            myHolder.tv_right.setVisibility(View.VISIBLE);
            myHolder.tv_bottom.setVisibility(View.VISIBLE);
        }

        // The text, size, color and current flag are applied on every bind, so a recycled holder
        // never keeps the previous cell's values for these.
        DoctorDateModelTwo model = dateModels.get(position);
        myHolder.tv_text.setText(model.getText());
        myHolder.tv_text.setTextSize(model.getTextSize());
        myHolder.tv_text.setTextColor(model.getTextColor());
        myHolder.iv_appoint.setVisibility(model.isCurrent() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return dateModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.iv_appoint)
        ImageView iv_appoint;
        @BindView(R.id.tv_top)
        TextView tv_top;
        @BindView(R.id.tv_bottom)
        TextView tv_bottom;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_right)
        TextView tv_right;

        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
