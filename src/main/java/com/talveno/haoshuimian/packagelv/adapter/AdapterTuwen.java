/*
 * Fills each row of a list from a TuWenBean, with one row per item. BaseQuickAdapter inflates the
 * layout id passed to the constructor and calls convert for each row. convert loads the doctor
 * picture with Glide and copies the name, title, order time, hospital and price into the row's
 * text views unchanged.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.TuWenBean;

import java.util.List;

public class AdapterTuwen extends BaseQuickAdapter<TuWenBean, BaseViewHolder> {
    Context context;

    public AdapterTuwen(int layoutResId, List<TuWenBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuWenBean item) {
        String doctorpic = item.getDoctorpic();
        ImageView head_pic = helper.getView(R.id.item_my_order_head_pic);
        // The placeholder shows while the image loads and the error drawable if it fails.
        // dontAnimate makes a reused row switch pictures without a fade.
        Glide.with(context).load(doctorpic).dontAnimate().placeholder(R.drawable.doctor_icon).error(R.drawable.doctor_icon).into(head_pic);
        helper.setText(R.id.doctorname, item.getDoctorname());
        helper.setText(R.id.doctorname,item.getDoctorname());
        helper.setText(R.id.postitle,item.getPostitle());
        helper.setText(R.id.tuwentime,item.getOrdertime());
        helper.setText(R.id.tuwenhospital,item.getHospital());
        helper.setText(R.id.tuwenprice,item.getOrderprice());
    }
}
