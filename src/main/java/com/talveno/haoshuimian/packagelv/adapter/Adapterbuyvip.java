/*
 * Lists purchase records from BuyVipBean items, showing title, creation time and price in each row
 * of the layout given to the constructor.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.BuyVipBean;

import java.util.List;

public class Adapterbuyvip extends BaseQuickAdapter<BuyVipBean, BaseViewHolder> {
    public Adapterbuyvip(int layoutResId, List<BuyVipBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipBean item) {
        helper.setText(R.id.text_buyvip_title, item.getTitle());
        helper.setText(R.id.text_buyvip_time, item.getCreatetime());
        // The price string is shown after a "￥ " prefix, for example "￥ 30".
        helper.setText(R.id.text_buyvip_price, "￥ " + item.getOrderprice());
    }
}
