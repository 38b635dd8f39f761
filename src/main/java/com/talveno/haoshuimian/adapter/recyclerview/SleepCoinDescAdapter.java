/*
 * Shows a history of sleep-coin entries, one row each with a name, a creation time and a signed
 * amount from SleepCoinDescModel. Rows are bound from coinDescModels, a list the adapter shares
 * with the caller. insertSleepCoinDesc appends further pages to that list and notifies only the
 * new range.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.SleepCoinDescModel;

import java.util.List;

public class SleepCoinDescAdapter extends RecyclerView.Adapter {
    private List<SleepCoinDescModel> coinDescModels;

    public SleepCoinDescAdapter(List<SleepCoinDescModel> coinDescModels) {
        this.coinDescModels = coinDescModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_coin_desc, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final SleepCoinDescModel model = coinDescModels.get(position);
        String name = model.getName();
        // Each field falls back to "", so recycled rows do not show a previous entry's text.
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tv_title.setText(name);
        } else {
            viewHolder.tv_title.setText("");
        }
        String createtime = model.getCreatetime();
        if (!TextUtils.isEmpty(createtime)) {
            viewHolder.tv_date.setText(createtime);
        } else {
            viewHolder.tv_date.setText("");
        }
        String num = model.getNum();
        if (!TextUtils.isEmpty(num)) {
            // Taking one character is possible because the empty case is handled above. In either
            // branch the amount shown is num as given, sign included.
            String type = num.substring(0, 1);
            if (type.equals("-")) {
                viewHolder.tv_score.setText("" + num);
            } else {
                viewHolder.tv_score.setText("" + num);
            }
        } else {
            viewHolder.tv_score.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but insertSleepCoinDesc needs it non-null.
        if (coinDescModels == null) {
            return 0;
        }
        return coinDescModels.size();
    }
    
    public void insertSleepCoinDesc(List<SleepCoinDescModel> models){
        // Example: with 20 rows and 10 new models, rows 20 through 29 are reported as inserted, so
        // the existing rows are not rebound.
        int oldSize = coinDescModels.size();
        coinDescModels.addAll(models);
        notifyItemRangeInserted(oldSize,models.size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_score)
        TextView tv_score;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
