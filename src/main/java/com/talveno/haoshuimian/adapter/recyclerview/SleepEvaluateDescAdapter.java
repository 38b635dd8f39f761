/*
 * Shows evaluation categories as rows whose icon, text color, container state and spacers depend
 * on each item's selected flag. A tap passes the item's evaid to the listener and then makes that
 * item the only selected one before redrawing all rows. The selected flag is stored in the
 * EvaluateDescResult objects themselves, so the state is shared with whoever else holds this list.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EvaluateDescResult;

import java.util.List;

public class SleepEvaluateDescAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<EvaluateDescResult>  evaluateDescResults;

    public SleepEvaluateDescAdapter(Context context,List<EvaluateDescResult>  evaluateDescResults) {
    this.context=context;
    this.evaluateDescResults=evaluateDescResults;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_type, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The adapter handles row taps; the position comes from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        MyViewHolder holder=(MyViewHolder)holder1;
        // Refreshed on every bind so a recycled row reports its current position.
        holder.itemView.setTag(position);

        EvaluateDescResult evaluateDescResult = evaluateDescResults.get(position);
        String title = evaluateDescResult.getTitle();
        String imgageurl = evaluateDescResult.getImgageurl();
        String imgageurl2 = evaluateDescResult.getImgageurl2();

        // Selected rows use the second image URL, white text and the container's selected state,
        // and show the second spacer in place of the first.
        if (evaluateDescResult.isSelected()){
            Glide.with(context).load(imgageurl2).into(holder.iv_title);
            holder.ll_item_chart_container.setSelected(true);
            holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            holder.view_place_holder.setVisibility(View.GONE);
            holder.view_place_holder2.setVisibility(View.VISIBLE);
        }else{
            Glide.with(context).load(imgageurl).into(holder.iv_title);
            holder.ll_item_chart_container.setSelected(false);
            // The unselected text color is partly transparent, with e5 as its alpha byte.
            holder.tv_title.setTextColor(Color.parseColor("#e5251848"));
            holder.view_place_holder.setVisibility(View.VISIBLE);
            holder.view_place_holder2.setVisibility(View.GONE);
        }

        holder.tv_title.setText(title);


    }

    @Override
    public int getItemCount() {
        if(evaluateDescResults == null){
            return 0;
        }
        return evaluateDescResults.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Selection changes only when a listener is set; without one, taps do nothing.
        if (onItemClickListener!=null){
            EvaluateDescResult evaluateDescResult = evaluateDescResults.get(position);
            // The listener runs before the flags change, so it still sees the previous selection.
            onItemClickListener.onItemClick(v,position,evaluateDescResult.getEvaid());

            selectedPosition(position);
        }
    }

    /**
     * Clears every flag and then sets one, so exactly one item is selected afterwards: choosing 2
     * from [true, false, false] gives [false, false, true]; a position outside the list throws
     * after all flags are already cleared.
     */
    private void selectedPosition(int position){
        for (int i = 0; i < evaluateDescResults.size(); i++) {
            EvaluateDescResult evaluateDescResult = evaluateDescResults.get(i);
            evaluateDescResult.setSelected(false);
        }
        EvaluateDescResult evaluateDescResult = evaluateDescResults.get(position);
        evaluateDescResult.setSelected(true);
        notifyDataSetChanged();

    }

    public interface OnItemClickListener{

        void onItemClick(View v, int position,String evaid);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        public View itemView;

        @BindView(R.id.iv_title)
        ImageView iv_title;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.ll_item_chart_container)
        LinearLayout ll_item_chart_container;

        @BindView(R.id.view_place_holder)
        View view_place_holder;

        @BindView(R.id.view_place_holder2)
        View view_place_holder2;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
