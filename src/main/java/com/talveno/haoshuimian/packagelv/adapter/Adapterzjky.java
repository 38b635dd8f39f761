/*
 * Fills order rows from Zjkybean items: the doctor's picture via Glide, the doctor name, total and
 * time, and a status label. The status code picks both the label text and its color;
 * BaseQuickAdapter calls convert for each row with the layout passed to the constructor.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.Zjkybean;
import com.talveno.haoshuimian.view.imageview.MyImageView;

import java.util.List;

public class Adapterzjky extends BaseQuickAdapter<Zjkybean, BaseViewHolder> {
    Context context;

    public Adapterzjky(int layoutResId, List<Zjkybean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Zjkybean item) {
        String handpicstr = item.getDoctorpic();
        MyImageView imgHead = helper.getView(R.id.item_my_order_head_pic);
        // If the picture fails to load, Glide shows the default doctor icon instead.
        Glide.with(context).load(handpicstr).error(R.drawable.doctor_icon).into(imgHead);
        helper.setText(R.id.item_my_order_head_name,item.getDoctor());
        // The total is shown exactly as the bean holds it, with no currency prefix.
        helper.setText(R.id.price,item.getTotal());
        helper.setText(R.id.item_my_order_head_time,item.getTime());

        // Codes map as follows: "1" awaiting call, "2" awaiting medicine pickup, "3" awaiting
        // payment, "4" complete, "5" expired. Codes 1, 2 and 5 share a grey shade, while 3 and 4
        // each get their own color. An empty, null or unknown code sets nothing, so a reused row
        // keeps the label from its previous item.
        String status = item.getStatus();
        TextView tv_image_view = (TextView) helper.getView(R.id.item_my_order_status);
        if (!TextUtils.isEmpty(status)){
            if (status.equals("1")){
                tv_image_view.setText("待来电");
                tv_image_view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if (status.equals("2")){
                tv_image_view.setText("待取药");
                tv_image_view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if (status.equals("3")){
                tv_image_view.setText("待支付");
                tv_image_view.setTextColor(Color.parseColor("#F55353"));
            }else if (status.equals("5")){
                tv_image_view.setText("已失效");
                tv_image_view.setTextColor(Color.parseColor("#A3A4B5"));
            }else if (status.equals("4")){
                tv_image_view.setText("完成");
                tv_image_view.setTextColor(Color.parseColor("#8A5CFF"));
            }
        }
    }
}
