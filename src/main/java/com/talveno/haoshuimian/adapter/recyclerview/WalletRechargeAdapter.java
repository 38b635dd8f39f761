/*
 * Shows a list of recharge amounts and lets the user pick one. Each bound row stores its position
 * as its view tag, and one click handler shared by all rows reads that tag back. The handler
 * reports the chosen amount and give value to the registered listener, then marks that model "Y"
 * and every other model "N". The full refresh that follows rebinds every row, and onBindViewHolder
 * turns each status into a highlighted or plain look. The model list is kept by reference, so
 * status changes are written into the caller's list.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.RechargeWalletModel;

import java.util.List;

public class WalletRechargeAdapter extends RecyclerView.Adapter  implements View.OnClickListener{

    private Context context;

    private List<RechargeWalletModel> rechargeWalletModels;

    public WalletRechargeAdapter(Context context, List<RechargeWalletModel> rechargeWalletModels) {
        this.context = context;
        this.rechargeWalletModels = rechargeWalletModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_recharge_list, parent, false);
        MyViewHolder item = new MyViewHolder(itemView);
        // The adapter itself is the click listener for every row, and it tells the rows apart by
        // the tag set in onBindViewHolder.
        itemView.setOnClickListener(this);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;
        // The tag must be set on every bind, because holders are reused for other positions and
        // onClick casts the tag straight to int.
        itemHolder.itemView.setTag(position);
        RechargeWalletModel rechargeWalletModel = this.rechargeWalletModels.get(position);

        String amount = rechargeWalletModel.getAmount();
        if(!TextUtils.isEmpty(amount)){
            itemHolder.tv_recharge_value.setText("¥"+amount);
        }
        String status = rechargeWalletModel.getStatus();
        // "Y" gives the selected style and "N" the plain style; any other status leaves the text
        // color and background as they are.
        if(!TextUtils.isEmpty(status)){
            if("Y".equals(status)){
                itemHolder.tv_recharge_value.setTextColor(Color.parseColor("#2aa3fe"));
                itemHolder.tv_recharge_value.setBackgroundResource(R.drawable.wallet_value_backed);
            }
            if("N".equals(status)){
                itemHolder.tv_recharge_value.setTextColor(Color.parseColor("#333333"));
                itemHolder.tv_recharge_value.setBackgroundResource(R.drawable.wallet_value_back);
            }
        }

    }

    @Override
    public int getItemCount() {
        if (rechargeWalletModels == null)
            return 0;
        return rechargeWalletModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge_value)
        TextView tv_recharge_value;

        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        int position =(int) v.getTag();
        onClickRechargeItem(v,position);
    }

    private void onClickRechargeItem(View view,int p){
        // Without a listener the click does nothing, so the selection only changes once
        // setOnItemClickListener has been called.
        if(onItemClickListener!=null){
            RechargeWalletModel model = this.rechargeWalletModels.get(p);
            onItemClickListener.onItemClick(view,p,model.getAmount(),model.getGive());
            selectedPosition(p);
        }
    }

    /**
     * Marks only position p as selected. For example, with three items and p = 1 the statuses
     * become N, Y, N, and the full refresh redraws each row with its new style.
     */
    private void selectedPosition(int p){
        for(int i=0;i<rechargeWalletModels.size();i++){
            rechargeWalletModels.get(i).setStatus("N");
        }
        rechargeWalletModels.get(p).setStatus("Y");
        notifyDataSetChanged();
    }
    //声明自定义的接口
    public interface OnItemClickListener {
        void onItemClick(View view, int p, String amount, String give);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
