/*
 * Shows articles in a RecyclerView, each row with an image loaded by Glide, a title and a view
 * count ending in "人浏览". The adapter is itself the click listener of every row: onCreateViewHolder
 * registers it once per row view, onBindViewHolder stores the bound position in that view's tag,
 * and onClick reads the tag back to report the position. The first row hides its header view, and
 * the last row shows footer2 in place of footer1.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.ArticleListModel;
import com.talveno.haoshuimian.view.imageview.shapeimageview.CustomShapeImageView;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    private List<ArticleListModel> models;

    public ArticleListAdapter(List<ArticleListModel> models, Context context) {
        this.models = models;
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One shared listener serves every row; the position comes from the tag, so no new
        // listener is needed per bind.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Refreshed on every bind, so a recycled row reports the position it currently shows.
        viewHolder.view.setTag(position);

        ArticleListModel model = models.get(position);

        Glide.with(context).load(model.picurl).into(viewHolder.itemArticleImg);
        viewHolder.itemArticleTitle.setText(model.title);
        // viewnum is joined to the suffix by string concatenation, so 120 shows as "120人浏览".
        viewHolder.itemArticleNum.setText(model.viewnum + "人浏览");

        // With one item, position 0 is both first and last, so the header is hidden and footer2 is
        // shown.
        if (position == 0) {
            viewHolder.heard.setVisibility(View.GONE);
        } else {
            viewHolder.heard.setVisibility(View.VISIBLE);
        }

        if (position == models.size() -1) {
            // The last row swaps footer1 for footer2, and other rows swap them back, so recycled
            // rows do not keep the wrong footer.
            viewHolder.footer1.setVisibility(View.GONE);
            viewHolder.footer2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.footer1.setVisibility(View.VISIBLE);
            viewHolder.footer2.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer stored by onBindViewHolder.
        int position =  (int) v.getTag();
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(v,position);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_article_img)
        CustomShapeImageView itemArticleImg;
        @BindView(R.id.item_article_title)
        TextView itemArticleTitle;
        @BindView(R.id.item_article_num)
        TextView itemArticleNum;
        @BindView(R.id.item_article_heard)
        View heard;
        @BindView(R.id.item_article_footer1)
        View footer1;
        @BindView(R.id.item_article_footer2)
        View footer2;
        /**
         * The same view passed to super, kept so onBindViewHolder can set its tag.
         */
        public View view;
        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
