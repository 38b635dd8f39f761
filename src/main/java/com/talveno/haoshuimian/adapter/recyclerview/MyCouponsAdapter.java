/*
 * Lists CouponsModel entries as item_coupons_list rows and reports taps with the row's position
 * and coupon id. Each row is styled by coupon type. Discount coupons ("折扣券") show the amount split
 * into integer and fractional parts. Cash coupons ("现金券") show the amount whole, each type with
 * its own background and date color. The adapter itself is the click listener for every row.
 * onBindViewHolder stores the position as ll_item's tag, and onClick reads it back to find the
 * coupon.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.CouponsModel;

import java.util.List;

public class MyCouponsAdapter extends RecyclerView.Adapter  implements View.OnClickListener{

    /**
     * Uses the callback type declared below, which also carries the coupon id; while null, taps do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;
    private List<CouponsModel> couponsModels;

    public interface OnItemClickListener{
        void onItemClick(View view,int position,String couponId);
    }


    public MyCouponsAdapter( List<CouponsModel> couponsModels) {
        this.couponsModels=couponsModels;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate一个View,created时传入
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons_list, parent, false);

        //new一个MyViewHolder，并返回
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    //数据与项绑定，bind时执行
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        //根据优惠券类型显示不同背景及金额
        holder.ll_item.setTag(position);
        holder.ll_item.setOnClickListener(this);
        CouponsModel couponsModel=couponsModels.get(position);
        String couponType=couponsModel.getType();
        String couponMoney=couponsModel.getNum();
        // A row with an empty type gets only the tag and listener above; type, amount, date and
        // description are set only for a non-empty type.
        if (!TextUtils.isEmpty(couponType)) {
            if ("折扣券".equals(couponType)) {
                holder.ll_discount.setVisibility(View.VISIBLE);
                holder.ll_money.setVisibility(View.GONE);
                holder.ll_item.setBackgroundResource(R.drawable.coupons_icon);
                holder.tv_date.setTextColor(Color.parseColor("#7B71FF"));
                holder.tv_discount_type.setText(couponType);
                // Ensures a '.' so the split yields two parts: "8" becomes "8.0" and shows "8" and
                // ".0"; "8.5" shows "8" and ".5"; null becomes ".0" and shows "" and ".0".
                if (TextUtils.isEmpty(couponMoney) || !couponMoney.contains(".")){
                    couponMoney=(couponMoney==null?"":couponMoney)+".0";
                }
                String[] moneyArrays=couponMoney.split("\\.");
                holder.tv_discount_left.setText(moneyArrays[0]);
                holder.tv_discount_right.setText("."+moneyArrays[1]);
            }
            // Checked on its own rather than as an else, so a type matching neither string leaves
            // both layouts' visibility and the background unchanged.
            if ("现金券".equals(couponType)) {
                holder.ll_money.setVisibility(View.VISIBLE);
                holder.ll_discount.setVisibility(View.GONE);
                holder.ll_item.setBackgroundResource(R.drawable.coupons_icon1);
                holder.tv_date.setTextColor(Color.parseColor("#FF927D"));
                holder.tv_discount_type.setText(couponType);
                holder.tv_price_value.setText(couponMoney);
            }

            // Expiry date and description are written only when present.
            String expiredtime=couponsModel.getExpiredtime();
            if (!TextUtils.isEmpty(expiredtime)) {
                holder.tv_date.setText("有效期至  "+expiredtime);
            }

            String content=couponsModel.getContent();
            if (!TextUtils.isEmpty(content)) {
                holder.tv_coupons_desc.setText(content);
            }
        }

    }

    //优惠券总数
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (couponsModels == null) {
            return 0;
        }
        return couponsModels.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position stored in onBindViewHolder; the coupon id comes from the
        // model at that index, looked up only when a listener is set.
        int position = (Integer) v.getTag();
        if(onItemClickListener!=null){
            CouponsModel couponsModel=couponsModels.get(position);
            onItemClickListener.onItemClick(v, position, couponsModel.getCouponid());
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 复写ViewHolder,绑定各控件,这样recyclerView会自动帮我们做好缓存
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides RecyclerView.ViewHolder.itemView; the constructor points it at the same row view.
         */
        public View itemView;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_discount_type)
        TextView tv_discount_type;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_coupons_desc)
        TextView tv_coupons_desc;
        @BindView(R.id.tv_discount_left)
        TextView tv_discount_left;
        @BindView(R.id.tv_discount_right)
        TextView tv_discount_right;
        @BindView(R.id.tv_price_value)
        TextView tv_price_value;
        @BindView(R.id.ll_discount)
        LinearLayout ll_discount;
        @BindView(R.id.ll_money)
        LinearLayout ll_money;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
