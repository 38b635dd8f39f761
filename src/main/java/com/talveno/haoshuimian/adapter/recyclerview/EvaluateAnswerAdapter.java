/*
 * Shows a list of answer choices, each labelled with a letter taken from its position, and reports
 * taps to one registered listener. Every row is inflated with the adapter itself as its click
 * handler. Binding stores the row's position in the view's tag, and onClick reads that tag back to
 * tell the listener which choice was tapped. The selected flag on each answer decides the row's
 * highlight, and a style changes only when that row is bound again.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EvaluateAnswer;

import java.util.List;

public class EvaluateAnswerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<EvaluateAnswer> datas;
    /**
     * Time of the last accepted click in milliseconds. Because it is static, every instance of
     * this adapter shares it, so a tap in one list also starts the one-second window for the
     * others.
     */
    private static long lastTimeMillis;
    private Context context;

    public EvaluateAnswerAdapter(List<EvaluateAnswer> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_answer, parent, false);
        // One listener serves every row, and the row is told apart by the tag set in
        // onBindViewHolder.
        inflate.setOnClickListener(this);
        return new EvaluateAnswerAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EvaluateAnswerAdapter.ViewHolder viewHolder = (EvaluateAnswerAdapter.ViewHolder) holder;
        // The tag must be rewritten on each bind because holders are recycled across positions,
        // and onClick relies on it.
        viewHolder.view.setTag(position);
        EvaluateAnswer evaluateAnswer = datas.get(position);
        // Adding 65 maps position 0 to 'A', 1 to 'B' and 2 to 'C' in ASCII. Past position 25 the
        // label runs beyond the capital letters.
        viewHolder.itemEvaluateText1.setText((char)(position + 65)+"");
        viewHolder.itemEvaluateText2.setText(evaluateAnswer.getContent());
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the style of the row it showed before.
        if (evaluateAnswer.isSelect){
            viewHolder.itemEvaluateText1.setBackgroundResource(R.drawable.round_evaluate_answer1);
            viewHolder.itemEvaluateText1.setTextColor(
                    Color.parseColor("#546CFF"));
            viewHolder.itemEvaluateText2.setTextColor(
                    Color.parseColor("#546CFF"));
        }else{
            viewHolder.itemEvaluateText1.setBackgroundResource(R.drawable.round_evaluate_answer2);
            viewHolder.itemEvaluateText1.setTextColor(
                    Color.parseColor("#333333"));
            viewHolder.itemEvaluateText2.setTextColor(
                    Color.parseColor("#333333"));
        }
    }

    @Override
    public void onClick(View v) {
        long nowTimeMillis=System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one is dropped and only logged. For example,
        // after an accepted click at 5000 ms, a tap at 5800 is ignored and a tap at 6001 goes
        // through. Dropped taps do not move the window.
        if(nowTimeMillis-lastTimeMillis>1000){
            lastTimeMillis=nowTimeMillis;
            if (null != onItemClickListener) {
                //注意这里使用getTag方法获取position
                int position = (int) v.getTag();
                onItemClickListener.onItemClick(v, position);
            }
        }else{
            Log.d("forceLateClick", "onClick: "+(nowTimeMillis-lastTimeMillis));
        }

    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_evaluate_text1)
        TextView itemEvaluateText1;
        @BindView(R.id.item_evaluate_text2)
        TextView itemEvaluateText2;
        /**
         * Kept so the row view can be reached directly when setting its tag.
         */
        public View view;
        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds a single listener, and a later set replaces it. With no listener set, an accepted
     * click still updates the timestamp but does nothing else.
     */
    private EvaluateAnswerAdapter.onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        /**
         * item被点击的时候调用的方法
         *
         * @param position 点击item的位置
         */
        void onItemClick(View view, int position);
    }

    /**
     * 设置item点击监听器
     */
    public void setOnItemClickListener(EvaluateAnswerAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
