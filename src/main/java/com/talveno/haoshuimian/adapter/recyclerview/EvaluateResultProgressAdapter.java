/*
 * Shows a list of evaluation results, one EvaluateResultType per item. Each item has a circular
 * progress ring scaled from its score against its maximum, a title, a severity text and a
 * selection mark. Binding stores the item's position in its view tag. The single click handler
 * shared by all items reads that tag, reports the item's evaid and title to the listener, then
 * moves the selection to that item and rebinds every row. Each item's start flag is kept in the
 * shared list, so the ring animates only on the item's first bind.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.app.Activity;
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

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EvaluateResultType;
import com.talveno.haoshuimian.view.progressBar.CircleProgressBar;

import java.util.List;

public class EvaluateResultProgressAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * The caller's list is held by reference, so the selection and start flags are written back
     * into the caller's own objects.
     */
    private List<EvaluateResultType> evaluateResultTypes;
    /**
     * Must be an Activity, because binding casts it to one to read the display width.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;

    public EvaluateResultProgressAdapter(Context context, List<EvaluateResultType> evaluateResultTypes) {
        this.context=context;
        this.evaluateResultTypes=evaluateResultTypes;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_progress_list,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        // The adapter itself is the click listener for every item; it tells items apart by the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // Reset on each bind because recycled views move between positions; onClick reads it back.
        myViewHolder.itemView.setTag(position);
        EvaluateResultType evaluateResultType=evaluateResultTypes.get(position);
        String maxscore=evaluateResultType.getMaxscore();
        // Both strings must parse as floats; a null or non-numeric value throws here. The one item
        // color is passed for all three color arguments after the null.
        myViewHolder.circleProgressBar.setMax(Float.parseFloat(maxscore));
        String score=evaluateResultType.getScore();
        myViewHolder.circleProgressBar.setCurrent(Float.parseFloat(score));
        String color=evaluateResultType.getColor();
        myViewHolder.circleProgressBar.setColor(null,color,color,color);

        // On the first bind the ring animates and the item is marked started. Later binds, such as
        // those from notifyDataSetChanged after a click, only redraw, so the animation does not
        // replay.
        if (!evaluateResultType.isStart()){
            myViewHolder.circleProgressBar.startProgress();
            //开始加载动画
            evaluateResultTypes.get(position).setStart(true);
        }else {
            //数据刷新
            myViewHolder.circleProgressBar.drawProgress();
        }



        String severity=evaluateResultType.getSeverity();
        // Text is set even when the value is empty, so a recycled view does not keep the previous
        // item's text.
        if (!TextUtils.isEmpty(severity)){
            myViewHolder.tv_evaluate_result.setText(severity);
        }else {
            myViewHolder.tv_evaluate_result.setText("");
        }
        String title=evaluateResultType.getTitle();
        if (!TextUtils.isEmpty(title)){
            myViewHolder.tv_evaluate_name.setText(title);
        }else {
            myViewHolder.tv_evaluate_name.setText("");
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the item layout does not shift as
        // the selection moves.
        if (evaluateResultType.isSelected()){
            myViewHolder.iv_selected.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.iv_selected.setVisibility(View.INVISIBLE);
        }
        // Recomputed on every bind from the current display width; for example, a display 1080
        // pixels wide gives 270 pixels per item.
        ViewGroup.LayoutParams itemParams=myViewHolder.itemView.getLayoutParams();
        //设置每一行显示4个布局
        itemParams.width=(CommentUtil.getDisplayWidth((Activity) context))/4;
        myViewHolder.itemView.setLayoutParams(itemParams);
    }

    @Override
    public int getItemCount() {
        if (evaluateResultTypes==null){
            return 0;
        }
        return evaluateResultTypes.size();
    }

    @Override
    public void onClick(View view) {
        int position= (int) view.getTag();
        // With no listener set, a click does nothing, and the selection does not move either.
        if (onItemClickListener!=null){
            EvaluateResultType evaluateResultType=evaluateResultTypes.get(position);
            onItemClickListener.onItemClick(view,position,evaluateResultType.getEvaid(),evaluateResultType.getTitle());
            onItemSelected(position);
        }
    }

    /**
     * 选中一个后，将其他之前选中item全部取消选中
     */
    private void onItemSelected(int position) {
        // Clearing every flag first leaves one selected item. For example, clicking index 2 of
        // four items leaves only index 2 true. notifyDataSetChanged then rebinds all rows so each
        // mark's visibility follows its flag.
        for (int x=0;x<evaluateResultTypes.size();x++){
            evaluateResultTypes.get(x).setSelected(false);
        }
        evaluateResultTypes.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the same view passed to the base class constructor; ButterKnife.bind fills the
         * annotated fields below from it.
         */
        public View itemView;

        @BindView(R.id.circleProgressBar)
        CircleProgressBar circleProgressBar;
        @BindView(R.id.tv_evaluate_name)
        TextView tv_evaluate_name;
        @BindView(R.id.tv_evaluate_result)
        TextView tv_evaluate_result;
        @BindView(R.id.iv_selected)
        ImageView iv_selected;

        public MyViewHolder(View itemView){
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        /**
         * The evaid and title of the clicked item are passed as the last two arguments.
         */
        void onItemClick(View view,int position, String evaid, String evalevel);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
