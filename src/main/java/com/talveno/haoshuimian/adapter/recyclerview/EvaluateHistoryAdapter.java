/*
 * Fills a list of past evaluations and forwards row taps to one listener. Each row shows an icon
 * that Glide loads from a URL, a title, a date and an optional score. onCreateViewHolder makes the
 * adapter the click handler of every row, and onBindViewHolder saves the row's position in the
 * view's tag. onClick reads that tag to look up the item and hands its evaluation ids and time to
 * the listener. Every view is rewritten or hidden on each bind, because holders are reused for
 * other rows.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EvaluateHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评测历史适配器
 */
public class EvaluateHistoryAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * The list is held as passed in, not copied. Both bind and click look items up by index in it,
     * so its contents must match what the adapter was last told.
     */
    private List<EvaluateHistoryModel> evaluateHistoryModels;
    /**
     * Serves as the owner of the Glide image requests.
     */
    private Context context;

    public EvaluateHistoryAdapter(Context context, List<EvaluateHistoryModel> evaluateHistoryModels) {
        this.context = context;
        this.evaluateHistoryModels = evaluateHistoryModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_history_list, parent, false);
        // One adapter-wide listener serves every row, and the row is identified by the tag set in
        // onBindViewHolder.
        inflate.setOnClickListener(this);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The click handler uses this tag as the index into the list, so it is rewritten on every
        // bind.
        viewHolder.itemView.setTag(position);
        EvaluateHistoryModel evaluateHistoryModel = evaluateHistoryModels.get(position);
        String imageurl = evaluateHistoryModel.getImageurl();
        // The image, title and date are written when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(imageurl)) {
            // Glide loads the URL asynchronously into the icon and replaces any request that
            // earlier targeted the same image view.
            Glide.with(context).load(imageurl)
                    .into(viewHolder.iv_icon);
        } else {
            // Clearing the Glide request first stops an earlier load for a recycled row from
            // finishing after the icon has been emptied.
            Glide.with(context).clear(viewHolder.iv_icon);
            viewHolder.iv_icon.setImageDrawable(null);
        }
        String title = evaluateHistoryModel.getTitle();
        if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_titlte.setText(title);
        } else {
            viewHolder.tv_titlte.setText("");
        }

        String createtime = evaluateHistoryModel.getCreatetime();
        if (!TextUtils.isEmpty(createtime)) {
            viewHolder.tv_date.setText(createtime);
        } else {
            viewHolder.tv_date.setText("");
        }
        String score = evaluateHistoryModel.getScore();
        // The score and its unit are shown or hidden together. When the score is empty, tv_score
        // keeps its old text, but that text is not visible.
        if (!TextUtils.isEmpty(score)) {
            viewHolder.tv_score.setText(score);
            viewHolder.tv_score.setVisibility(View.VISIBLE);
            viewHolder.tv_score_unit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_score.setVisibility(View.GONE);
            viewHolder.tv_score_unit.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        if (evaluateHistoryModels == null)return 0;
        return evaluateHistoryModels.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position stored at bind time. Nothing happens unless a listener is set.
        // The listener receives the view and position together with the item's evaluation id list
        // and time.
        int position = (int) v.getTag();
        if (null != onItemClickListener) {
            EvaluateHistoryModel evaluateHistoryModel = evaluateHistoryModels.get(position);
            onItemClickListener.onItemClick(v, position,evaluateHistoryModel.getEva_id(),evaluateHistoryModel.getEvatime());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_titlte)
        TextView tv_titlte;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_score_unit)
        TextView tv_score_unit;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        /**
         * This field hides the base class's itemView, and both refer to the same row view.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * item的click事件接口
     */
    public interface OnItemClickListener {
        /**
         * item被点击的时候调用的方法
         *
         * @param itemView 点击的itemView
         * @param position 点击item的位置
         */
        void onItemClick(View itemView, int position,ArrayList<String> eva_ids,String evatime);
    }

    /**
     * Holds a single listener, and a later set replaces the earlier one.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 设置自定义点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



}
