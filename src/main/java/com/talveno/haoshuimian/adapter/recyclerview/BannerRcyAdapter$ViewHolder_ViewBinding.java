/*
 * Binds the banner holder's image view from its inflated row and releases it again. The
 * constructor fills bannerImg by id and type, and unbind must come after it, exactly once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.imageview.MyImageView;

public class BannerRcyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BannerRcyAdapter.ViewHolder target;

    public BannerRcyAdapter$ViewHolder_ViewBinding(BannerRcyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", MyImageView.class);
    }

    @Override
    public void unbind() {
        BannerRcyAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerImg = null;
    }
}
