/*
 * Binds music search results into list rows through BaseQuickAdapter, which inflates the given
 * layout and calls convert once for each shown item. Each row shows a one-based rank, a title, a
 * period, a play time, a view count and a VIP badge.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.MusicSearchBean;

import java.util.List;

public class MusicSearchAdapter extends BaseQuickAdapter<MusicSearchBean, BaseViewHolder> {


    public MusicSearchAdapter(@LayoutRes int layoutResId, @Nullable List<MusicSearchBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MusicSearchBean item) {
        int position = helper.getLayoutPosition();
        TextView textnumsearch = (TextView) helper.getView(R.id.textnumsearch);
        // Integer addition runs before string concatenation, so layout position 0 shows "1" and
        // position 4 shows "5".
        textnumsearch.setText(position + 1 + "");
        String title = item.getTitle();
        TextView text_titlesearch = (TextView) helper.getView(R.id.text_titlesearch);
        // A null or empty title is set to empty text, so a recycled row does not keep the previous
        // item's title.
        if (!TextUtils.isEmpty(title)) {
            text_titlesearch.setText(title);
        } else {
            text_titlesearch.setText("");
        }
        String period = item.getPeriod();
        TextView text_modesearch = (TextView) helper.getView(R.id.text_modesearch);
        if (!TextUtils.isEmpty(period)) {
            text_modesearch.setText(period);
        } else {
            text_modesearch.setText("");
        }
        helper.setText(R.id.text_musictimesearch, item.getPlay_time());
        helper.setText(R.id.text_looknumsearch, item.getViewnum());
        String neeedvip = item.getNeedvip();
        ImageView img_vipsearch = (ImageView) helper.getView(R.id.img_vipsearch);
        // Only the exact string "N" hides the badge, while null, "Y" or any other value shows it.
        // Both branches set the visibility, so a recycled row is always reset.
        if ("N".equals(neeedvip)) {
            img_vipsearch.setVisibility(View.GONE);
        } else {
            img_vipsearch.setVisibility(View.VISIBLE);
        }
    }


}
