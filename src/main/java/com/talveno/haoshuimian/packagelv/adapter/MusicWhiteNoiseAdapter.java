/*
 * Fills cells for a set of sound entries, each with a title and an icon that Glide loads. The
 * isshow code of each item picks both the cell background and whether the normal or the disabled
 * icon URL is loaded. The Context given to the constructor is kept for resource lookups and for
 * Glide requests on every bind.
 */
package com.talveno.haoshuimian.packagelv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

import java.util.List;

public class MusicWhiteNoiseAdapter extends BaseQuickAdapter<MusiclistBean.MusicdataBean.ListsBean, BaseViewHolder> {

    /**
     * Set once in the constructor and used on every bind for colours, drawables and the Glide
     * request owner.
     */
    Context context;

    public MusicWhiteNoiseAdapter(@LayoutRes int layoutResId, @Nullable List<MusiclistBean.MusicdataBean.ListsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusiclistBean.MusicdataBean.ListsBean item) {
        int position = helper.getLayoutPosition();
        TextView text_tiele = (TextView) helper.getView(R.id.text_whitetiele);
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            text_tiele.setText(title);
        } else {
            text_tiele.setText("");
        }
        ImageView img_natural_sound = (ImageView) helper.getView(R.id.img_natural_sound);
        String music_icon = item.getMusic_icon();
        String music_iconDisable = item.getMusic_iconDisable();
        String isshow = item.getIsshow();
        // Code "0" uses a plain colour background with the normal icon. Codes "1" and "2" each use
        // their own drawable background with the disabled icon. Any other code, including null,
        // changes neither the background nor the image, so the view keeps whatever an earlier
        // binding left.
        if ("0".equals(isshow)) {
            img_natural_sound.setBackgroundColor(context.getResources().getColor(R.color.ml_white));
            // Memory caching stays on, and DiskCacheStrategy.ALL keeps both the source and the
            // transformed image on disk. dontAnimate shows the image without a fade.
            Glide.with(context).load(music_icon).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img_natural_sound);
        } else if ("1".equals(isshow)) {
            img_natural_sound.setBackground(context.getResources().getDrawable(R.drawable.zry));
            Glide.with(context).load(music_iconDisable).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img_natural_sound);

        } else if ("2".equals(isshow)) {
            img_natural_sound.setBackground(context.getResources().getDrawable(R.drawable.zryh));
            Glide.with(context).load(music_iconDisable).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img_natural_sound);
        }


    }
}
