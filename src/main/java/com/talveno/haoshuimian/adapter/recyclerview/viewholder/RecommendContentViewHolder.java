package com.talveno.haoshuimian.adapter.recyclerview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talveno.haoshuimian.model.DiscoverRecommendModel;

/**
 * Recommended content row of the discover list (item_recommend_content): cover, title,
 * description, type label and view count.
 */
public class RecommendContentViewHolder extends VideoCardViewHolder {

    public RecommendContentViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData(Context context, DiscoverRecommendModel model) {
        bind(model.thumb, model.title, model.desc, model.typename,
                TextUtils.isEmpty(model.viewnum) ? null : model.viewnum + "人浏览");
    }
}
