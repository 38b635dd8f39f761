/*
 * Lists the consultation services a doctor offers, keyed by type strings such as "imgtext",
 * "appoint", "visit", "revisit" and "mental". Each row has an icon, title, subtitle, price and
 * crossed-out original price. setItems copies the items in and refreshes the view.
 * onBindViewHolder first restores the price view's default style saved by the holder, then applies
 * a per-type style, and finally dims the row and hides pricing for services whose status is not
 * "Y". Clicks go through the position tag set at bind time to a
 * DoctorPrivilegeAdapter.OnItemClickListener, and getItem maps a position back to its Inquiry.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.DoctorInfoData;

import java.util.ArrayList;
import java.util.List;

public class DoctorServiceAdapter extends RecyclerView.Adapter<DoctorServiceAdapter.ViewHolder> {

    /**
     * Adapter-owned list that setItems refills; it is empty until then.
     */
    private List<DoctorInfoData.Inquiry> list = new ArrayList<>();
    private Context context;
    /**
     * Typed as DoctorPrivilegeAdapter's listener, so callers pass that interface, not this class's
     * own.
     */
    public DoctorPrivilegeAdapter.OnItemClickListener onItemClickListener;

    public DoctorServiceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(DoctorPrivilegeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DoctorInfoData.Inquiry getItem(int index) {
        return list.get(index);
    }

    @Override
    public DoctorServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorServiceAdapter.ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_doctor_info_service, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorServiceAdapter.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        DoctorInfoData.Inquiry inquiry = list.get(position);

        // Only a status of exactly "Y" counts as accepting. Null or any other value renders the
        // row as unavailable.
        boolean accept = "Y".equals(inquiry.status);
        // Resets the price view to the style captured when the holder was created. The branches
        // below change background, color and size, and a recycled holder would otherwise keep the
        // last row's style.
        holder.tv_price.setBackground(holder.priceBackground);
        holder.tv_price.setTextColor(holder.priceColors);
        // The saved size comes from getTextSize in pixels, so it is restored with COMPLEX_UNIT_PX.
        // The setTextSize(int) calls below use sp.
        holder.tv_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.priceTextSize);
        // Each known type picks a normal or disabled icon by accept, except "mental", which always
        // uses one icon. An unknown type leaves the icon from the row's previous use and keeps the
        // default price style.
        if ("imgtext".equals(inquiry.type)) {
            holder.iv_service.setImageResource(accept ? R.mipmap.ic_doctor_detail_tuwen_normal : R.mipmap.ic_doctor_detail_tuwen_disable);
            // An "imgtext" service with an original price shows its price as small white text on a
            // badge background. Without an original price it keeps the default style.
            if (!TextUtils.isEmpty(inquiry.market)) {
                holder.tv_price.setBackgroundResource(R.drawable.bg_doctor_detail_remaining_count);
                holder.tv_price.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tv_price.setTextSize(10);
            }
        } else if ("appoint".equals(inquiry.type)) {// 电话咨询
            holder.iv_service.setImageResource(accept ? R.mipmap.ic_doctor_detail_phone_normal : R.mipmap.ic_doctor_detail_phone_disable);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        } else if ("visit".equals(inquiry.type)) {
            holder.iv_service.setImageResource(accept ? R.mipmap.ic_doctor_detail_xianxia_normal : R.mipmap.ic_doctor_detail_xianxia_disable);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        } else if ("revisit".equals(inquiry.type)) {// 复诊
            holder.iv_service.setImageResource(accept ? R.mipmap.ic_doctor_detail_revisit_normal : R.mipmap.ic_doctor_detail_revisit_disable);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        }else if ("mental".equals(inquiry.type)) {
            holder.iv_service.setImageResource(R.drawable.icon_mental_health_2);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        }
        holder.tv_title.setText(inquiry.title);
        holder.tv_sub_title.setText(inquiry.subtitle);
        holder.tv_price.setText(inquiry.price);
        holder.tv_origin_price.setText(inquiry.market);
        // Setting flags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price is always drawn crossed out.
        holder.tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The no-schedule label appears exactly when the service is not accepted, and the price
        // and VIP image appear only when it is.
        holder.tv_no_schedule.setVisibility(accept ? View.GONE : View.VISIBLE);
        if (accept) {
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            // The VIP image is loaded from adpic for accepted rows only.
            Glide.with(context).load(inquiry.adpic).into(holder.iv_vip);
        } else {
            holder.iv_vip.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
        }
        // Rows that are not accepted are drawn at half opacity.
        holder.itemView.setAlpha(accept ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_service)
        ImageView iv_service;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_origin_price)
        TextView tv_origin_price;
        @BindView(R.id.iv_vip)
        ImageView iv_vip;
        @BindView(R.id.tv_no_schedule)
        TextView tv_no_schedule;
        /**
         * Defaults read from the inflated layout in the constructor, used to undo per-type price
         * styling on each bind.
         */
        Drawable priceBackground;
        ColorStateList priceColors;
        float priceTextSize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after ButterKnife.bind, because tv_price is still null before it.
            priceBackground = tv_price.getBackground();
            priceColors = tv_price.getTextColors();
            priceTextSize = tv_price.getTextSize();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The tag is the position set in onBindViewHolder.
                        onItemClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Copies instead of keeping the caller's list, then rebinds all rows.
     */
    public void setItems(List<DoctorInfoData.Inquiry> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
