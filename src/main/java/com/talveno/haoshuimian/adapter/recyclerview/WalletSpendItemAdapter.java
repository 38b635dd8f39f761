/*
 * Lists wallet spending records, and each row shows a title, a creation time and a funds value
 * taken from its model. The list passed in is kept and appended to by insertWalletSpendDesc, which
 * announces only the new range so existing rows are not rebound.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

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
import com.talveno.haoshuimian.model.WalletSpendItemModel;

import java.util.List;

public class WalletSpendItemAdapter extends RecyclerView.Adapter {

    private List<WalletSpendItemModel> walletSpendItemModels;

    public WalletSpendItemAdapter(List<WalletSpendItemModel> walletSpendItemModels) {
        this.walletSpendItemModels = walletSpendItemModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_speed, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;

        WalletSpendItemModel model = walletSpendItemModels.get(position);

        String title= model.getTitle();
        if(!TextUtils.isEmpty(title)){
            itemHolder.tv_title.setText(title);
        }

        String createtime= model.getCreatetime();
        if(!TextUtils.isEmpty(createtime)){
            itemHolder.tv_date.setText(createtime);
        }

        String price= model.getFunds();
        // The funds string must parse as a float, otherwise Float.parseFloat throws during
        // binding; the text shown is the string exactly as given.
        if(!TextUtils.isEmpty(price)){
            float f=Float.parseFloat(price);
            if(f<0){
                itemHolder.tv_price.setText(""+price);
            }else {
                itemHolder.tv_price.setText(""+price);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (walletSpendItemModels == null)
            return 0;
        return walletSpendItemModels.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_price)
        TextView tv_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends a page of records to the held list, which must be non-null and mutable.
     */
    public void insertWalletSpendDesc(List<WalletSpendItemModel> walletSpendItemModel){
        // The start index is read before addAll. For example, with 10 rows and 5 new ones it is
        // 10, giving notifyItemRangeInserted(10, 5); reading it afterwards would give 15 and point
        // past the new rows.
        int insertIndex=walletSpendItemModels.size();
        walletSpendItemModels.addAll(walletSpendItemModel);
        notifyItemRangeInserted(insertIndex,walletSpendItemModel.size());
    }
}
