/*
 * Lays out description items in rows that each use one of two layouts. An item with content shows
 * its title, content and score in the first page. An item without content shows only its title and
 * score in the second. The row's position decides the connecting lines: the first and last rows
 * hide parts of the lines drawn above and below, and the divider is hidden on the last row. Each
 * branch writes every view it leaves visible, so recycled holders carry nothing over from earlier
 * rows.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EvaluateContentItem;

import java.util.List;

public class EvaluateDescAdapter extends RecyclerView.Adapter {

    private List<EvaluateContentItem> detail;

    public EvaluateDescAdapter(List<EvaluateContentItem> detail) {
        this.detail = detail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_desc1, parent, false);
        return new EvaluateDescAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EvaluateDescAdapter.MyViewHolder viewHolder = (EvaluateDescAdapter.MyViewHolder) holder;

        EvaluateContentItem evaluateContentItem = detail.get(position);
        String content = evaluateContentItem.getContent();
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the room the
        // divider takes in other rows.
        if(position==(detail.size()-1)){
            viewHolder.tv_line.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }

        // Null or empty content selects the second page. Exactly one page is visible after this
        // block, because each branch shows one page and sets the other to GONE.
        if(!TextUtils.isEmpty(content)){
            viewHolder.ll_page1.setVisibility(View.VISIBLE);
            viewHolder.ll_page2.setVisibility(View.GONE);
            String title = evaluateContentItem.getTitle();
            // The title is set even when null; TextView shows null as empty text, which has the
            // same effect as the explicit empty string used in the second page.
            viewHolder.tv_title1.setText(title);
            viewHolder.tv_content1.setText(content);
            String score = evaluateContentItem.getScore();
            // A score of "85" is shown as "85分". A missing score clears the text, so a recycled
            // row does not show an old value.
            if(!TextUtils.isEmpty(score)){
                viewHolder.tv_score1.setText(score+"分");
            }else{
                viewHolder.tv_score1.setText("");
            }
        }else{
            viewHolder.ll_page2.setVisibility(View.VISIBLE);
            viewHolder.ll_page1.setVisibility(View.GONE);
            String title = evaluateContentItem.getTitle();
            if(!TextUtils.isEmpty(title)){
                viewHolder.tv_title2.setText(title);
            }else{
                viewHolder.tv_title2.setText("");
            }
            String score = evaluateContentItem.getScore();
            if(!TextUtils.isEmpty(score)){
                viewHolder.tv_score2.setText(score+"分");
            }else{
                viewHolder.tv_score2.setText("");
            }
        }

        // lineHead is hidden on the first row and lineFoot is removed from the last row. Other
        // rows set both back to visible for recycled holders.
        if(position==0){
            viewHolder.lineHead.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lineHead.setVisibility(View.VISIBLE);
        }
        if(position==detail.size()-1){
            viewHolder.lineFoot.setVisibility(View.GONE);
        }else{
            viewHolder.lineFoot.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        if (detail == null) return 0;
        return detail.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_page1)
        LinearLayout ll_page1;
        @BindView(R.id.tv_title1)
        TextView tv_title1;
        @BindView(R.id.tv_content1)
        TextView tv_content1;
        @BindView(R.id.tv_score1)
        TextView tv_score1;
        @BindView(R.id.ll_page2)
        LinearLayout  ll_page2;
        @BindView(R.id.tv_title2)
        TextView tv_title2;
        @BindView(R.id.tv_score2)
        TextView tv_score2;
        @BindView(R.id.tv_line)
        TextView tv_line;
        @BindView(R.id.line_head)
        LinearLayout lineHead;
        @BindView(R.id.line_foot)
        LinearLayout lineFoot;


        /**
         * This field hides RecyclerView.ViewHolder's own itemView. Both refer to the same view,
         * because the constructor passes it to super and also stores it here.
         */
        public View itemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
