/*
 * Lists bar-chart score entries, with each row showing a title and a score taken from a
 * BarChartScoreModel. Unlike the ButterKnife adapters, MyViewHolder looks up its views with
 * findViewById once, when the holder is created. Rows are inflated with an inflater built from the
 * constructor's context, not the parent's. A divider shows on rows at odd positions counted from
 * one and hides on even ones.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.BarChartScoreModel;

import java.util.List;

public class SleepChartScoreAdapter extends RecyclerView.Adapter<SleepChartScoreAdapter.MyViewHolder> {

    private List<BarChartScoreModel> dataList;
    private Context context;
    /**
     * Built once in the constructor and reused for every row that is created.
     */
    private LayoutInflater inflater;

    public SleepChartScoreAdapter(List<BarChartScoreModel> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sleep_chart_score,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        BarChartScoreModel dataModel = dataList.get(position);
        String tatle = dataModel.title;
        // A null or empty title or score clears the view's current text.
        if (!TextUtils.isEmpty(tatle)) {
            holder.tvStandard.setText(tatle);
        } else {
            holder.tvStandard.setText("");
        }
        String score = dataModel.score;
        if (!TextUtils.isEmpty(score)) {
            holder.tvScore.setText(score);
        } else {
            holder.tvScore.setText("");
        }
        // Counting from one, odd rows show the divider and even rows hide it. Position 0 gives i=1
        // (visible), position 1 gives i=2 (gone) and position 2 gives i=3 (visible).
        int i = position + 1;
        holder.divider.setVisibility(i % 2 == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // When CommentUtil.isEmpty reports the list empty, the count is zero and onBindViewHolder
        // never reads it.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its enclosing adapter
     * instance.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgOval;
        TextView tvStandard;
        TextView tvScore;
        View divider;

        public MyViewHolder(View view) {
            super(view);
            imgOval = view.findViewById(R.id.img_oval);
            tvStandard = view.findViewById(R.id.tv_standard);
            tvScore = view.findViewById(R.id.tv_score);
            divider = view.findViewById(R.id.divider);
        }

    }
}
