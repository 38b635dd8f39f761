/*
 * Shows phone call time slots as tappable items and reports taps on slots that are open. Each
 * item's view is tagged with its position at bind time, and the adapter itself is the click
 * listener, so onClick reads the tag to find the PhoneDate. A slot's allow flag and click flag
 * choose its text color and background. clearClicked and setPositionSelected change the click
 * flags in the shared list and then refresh the views.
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

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PhoneDate;

import java.util.List;

public class DoctorPhoneDateAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {
    private List<PhoneDate> teldataList;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * This is optional text appended directly after each time with no separator. When it is null
     * or empty, only the time is shown.
     */
    private String price;

    public DoctorPhoneDateAdapter(Context context, List<PhoneDate> teldataList) {
        this.context = context;
        this.teldataList = teldataList;
    }

    public DoctorPhoneDateAdapter(Context context,
            List<PhoneDate> teldataList, String price) {
        this.context = context;
        this.teldataList = teldataList;
        this.price = price;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_text_phone_date, parent, false);
        // One listener instance serves every item, which is why the position has to be stored in
        // the tag.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The tag is stored as an Integer so onClick can cast it back to int. It is reset on every
        // bind because holders are reused for other positions.
        myHolder.itemView.setTag(position);

        PhoneDate date = teldataList.get(position);
        String teltime = date.getTeltime();
        if (TextUtils.isEmpty(price)) {
            myHolder.tv_text.setText(teltime);
        } else {
            myHolder.tv_text.setText(teltime + price);
        }

        boolean click = date.isClick();
        // getAllow() must not be null here. An "N" slot always takes the no-click look even if its
        // click flag is set, because this test comes first.
        if (date.getAllow().equals("N")) {
            myHolder.tv_text.setTextColor(Color.parseColor("#999999"));
            myHolder.itemView.setBackgroundResource(R.drawable.phone_call_noclick);
        } else if (click) {
            myHolder.tv_text.setTextColor(Color.WHITE);
            myHolder.itemView.setBackgroundResource(R.drawable.phone_call_backgrounded);
        } else {
            myHolder.tv_text.setTextColor(Color.parseColor("#666666"));
            myHolder.itemView.setBackgroundResource(R.drawable.phone_call_background);
        }
    }

    @Override
    public int getItemCount() {
        return teldataList.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing, not even the toast. Allow values other than
        // "Y" or "N" are ignored, and "N" shows a toast saying the slot is fully booked.
        if (mOnItemClickListener != null) {
            int tag = (int) v.getTag();
            PhoneDate date = teldataList.get(tag);
            String allow = date.getAllow();
            //Y：可预约N：不可预约
            if (allow.equals("Y")) {
                mOnItemClickListener.onItemClick(v, tag);
            }
            if (allow.equals("N")) {
                CommentUtil.showSingleToast(context, "非常抱歉,该时段预约已满");
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_text;
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_text = itemView.findViewById(R.id.tv_text);
        }
    }

    /**
     * Resets every slot's click flag and redraws the whole list.
     */
    public void clearClicked(){
        for (int i = 0; i < teldataList.size(); i++) {
            PhoneDate phoneDate = teldataList.get(i);
            phoneDate.setClick(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets only this one flag and redraws that item. Call clearClicked first to keep just a single
     * slot highlighted.
     */
    public void setPositionSelected(int position) {
        PhoneDate phoneDate = teldataList.get(position);
        phoneDate.setClick(true);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
