/*
 * Lists evaluation topics, one EvaluateTitleModel per row, with an image loaded by Glide, a title
 * and a content text. Each bound row carries its position in its tag. The adapter is registered as
 * every row's click listener and uses that tag to report the item's eva_id to the listener.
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
import com.talveno.haoshuimian.model.EvaluateTitleModel;

import java.util.List;

public class HealthEvaluateAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * The caller's list is held by reference. getItemCount treats null as empty.
     */
    private List<EvaluateTitleModel> evaluateTitleModels;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public HealthEvaluateAdapter(Context context, List<EvaluateTitleModel> evaluateTitleModels) {
        this.context=context;
        this.evaluateTitleModels=evaluateTitleModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_evaluate_list,parent,false);
        // One listener object serves all rows; they are told apart by the tag set at bind time.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // Reset on each bind, since a recycled view may now show a different position.
        myViewHolder.itemView.setTag(position);

        EvaluateTitleModel evaluateTitleModel=evaluateTitleModels.get(position);

        String imgeurl=evaluateTitleModel.getImgeurl();
        // With no URL, the view is cleared, which cancels any pending load and removes the image
        // from the item this view showed before.
        if (!TextUtils.isEmpty(imgeurl)) {
            Glide.with(context)
                    .load(imgeurl)
                    .into(myViewHolder.iv_icon);
        } else {
            Glide.with(context).clear(myViewHolder.iv_icon);
        }
        String title=evaluateTitleModel.getTitle();
        // Empty values still set text, so recycled rows do not keep stale text.
        if (!TextUtils.isEmpty(title)){
            myViewHolder.tv_title.setText(title);
        } else {
            myViewHolder.tv_title.setText("");
        }
        String content=evaluateTitleModel.getContent();
        if (!TextUtils.isEmpty(content)){
            myViewHolder.tv_content.setText(content);
        } else {
            myViewHolder.tv_content.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (evaluateTitleModels==null){
            return 0;
        }
        return evaluateTitleModels.size();
    }

    @Override
    public void onClick(View view) {
        int position= (int) view.getTag();
        // Without a listener the click is ignored. The position comes from the tag, so it matches
        // this view's last bind.
        if (onItemClickListener!=null){
            EvaluateTitleModel evaluateTitleModel=evaluateTitleModels.get(position);
            onItemClickListener.onItemClick(view,position,evaluateTitleModel.getEva_id());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public View itemView;

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        /**
         * The eva_id of the clicked item is passed as the last argument.
         */
        void onItemClick(View view,int position, String evaid);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
