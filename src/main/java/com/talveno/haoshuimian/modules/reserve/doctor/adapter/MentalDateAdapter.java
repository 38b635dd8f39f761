/*
 * Shows a list of MentalDateData time slots as selectable items in a RecyclerView and passes taps
 * on bookable slots to one registered listener. Each bound item view carries its adapter position
 * as its tag, and the shared onClick reads that tag back to find the slot. How an item looks
 * depends on two flags per slot: allow, where "N" greys the slot out, and click, which marks it
 * selected. The list is used in place, so clearClicked, setPositionSelected and
 * disPositionSelected change the items themselves and then tell the adapter to redraw.
 */
package com.talveno.haoshuimian.modules.reserve.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.reserve.doctor.model.MentalDateData;

import java.util.List;

public class MentalDateAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    private List<MentalDateData> teldataList;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public MentalDateAdapter(Context context, List<MentalDateData> teldataList) {
        this.context = context;
        this.teldataList = teldataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_text_phone_date, parent, false);
        // The adapter itself is the click listener for every row and tells rows apart by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new MentalDateAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MentalDateAdapter.MyViewHolder myholder = (MentalDateAdapter.MyViewHolder) holder;
        // The tag has to be set again on every bind, because recycled views move between
        // positions; onClick casts it back to int.
        myholder.itemView.setTag(position);
        MentalDateData data = teldataList.get(position);
        String telTime = data.getTeltime();
        String charTime = telTime;
        // For example, teltime "09:00" with callprice 50 shows as "09:00(50元)".
        String priceStr = "(" + data.getCallprice() + "元)";
        myholder.tv_text.setText(charTime + priceStr);

        boolean iscliched = data.isClick();
        String allow = data.getAllow();
        // A full slot ("N") is drawn grey even if its click flag is set; any other allow value is
        // drawn as bookable, selected or not.
        if (allow.equals("N")) {
            myholder.tv_text.setTextColor(Color.parseColor("#999999"));
            myholder.itemView.setBackgroundResource(R.drawable.phone_call_noclick);
        } else {
            if (iscliched) {
                myholder.tv_text.setTextColor(Color.WHITE);
                myholder.itemView.setBackgroundResource(R.drawable.phone_call_backgrounded);
            } else {
                myholder.tv_text.setTextColor(Color.parseColor("#666666"));
                myholder.itemView.setBackgroundResource(R.drawable.phone_call_background);
            }
        }
    }

    @Override
    public int getItemCount() {
        return teldataList.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing, not even the toast. Only an exact "Y" reaches
        // the listener and only an exact "N" shows the toast; any other value is ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            int position = (int) v.getTag();
            String allow = teldataList.get(position).getAllow();
            if (allow.equals("Y")) {
                mOnItemClickListener.onItemClick(v, position);
            }
            if (allow.equals("N")) {
                CommentUtil.showSingleToast(context, "非常抱歉,该时段预约已满");
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView tv_text;

        public MyViewHolder(View view) {
            super(view);
            itemView = view;
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }

    }

    /**
     * Clears the selection flag on every slot and redraws the whole list. setPositionSelected only
     * sets one flag and never clears the others, so calling this first gives single selection.
     */
    public void clearClicked() {
        for (int i = 0; i < teldataList.size(); i++) {
            teldataList.get(i).setClick(false);
        }
        notifyDataSetChanged();
    }

    public void setPositionSelected(int position) {
        teldataList.get(position).setClick(true);
        notifyItemChanged(position);
    }

    /**
     * Marks one slot as full, so later taps on it show the toast instead of reaching the listener.
     */
    public void disPositionSelected(int position) {
        teldataList.get(position).setAllow("N");
        notifyItemChanged(position);
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
