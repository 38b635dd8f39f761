/*
 * Wires the bound fields of MusicDetailAnimView to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor searches the target view itself,
 * matching ButterKnife.bind(this) in that view's init. Every lookup is required, so a missing id
 * or wrong view type throws during binding.
 */
package com.talveno.haoshuimian.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

public class MusicDetailAnimView_ViewBinding implements Unbinder {
    private MusicDetailAnimView target;

    public MusicDetailAnimView_ViewBinding(MusicDetailAnimView target) {
        this(target, target);
    }

    public MusicDetailAnimView_ViewBinding(MusicDetailAnimView target, View source) {
        this.target = target;

        target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
        target.imgAnim1 = Utils.findRequiredViewAsType(source, R.id.img_anim1, "field 'imgAnim1'", ImageView.class);
        target.imgAnim2 = Utils.findRequiredViewAsType(source, R.id.img_anim2, "field 'imgAnim2'", ImageView.class);
        target.imgAnim3 = Utils.findRequiredViewAsType(source, R.id.img_anim3, "field 'imgAnim3'", ImageView.class);
        target.imgAnim4 = Utils.findRequiredViewAsType(source, R.id.img_anim4, "field 'imgAnim4'", ImageView.class);
        // The list holds the same four ImageViews as imgAnim1 to imgAnim4, in id order.
        target.imgs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source,
                R.id.img_anim1, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source,
                R.id.img_anim2, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source,
                R.id.img_anim3, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source,
                R.id.img_anim4, "field 'imgs'", ImageView.class));
    }

    @Override
    public void unbind() {
        MusicDetailAnimView target = this.target;
        // A second unbind call throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMiddle = null;
        target.imgAnim1 = null;
        target.imgAnim2 = null;
        target.imgAnim3 = null;
        target.imgAnim4 = null;
        target.imgs = null;
    }
}
