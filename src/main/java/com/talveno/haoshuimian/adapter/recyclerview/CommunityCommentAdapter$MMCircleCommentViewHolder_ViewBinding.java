/*
 * Connects a comment row's holder to the views of its inflated layout with Butter Knife. The
 * constructor looks up each required view by id under the given root, casts it to the field's
 * declared type and stores it in the holder. unbind later drops the holder reference and nulls
 * every one of those fields. The constructor must run before the holder reads any view field, and
 * unbind may run only once.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityCommentAdapter$MMCircleCommentViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled. It is null after unbind, and that is how a second unbind
     * is detected.
     */
    private CommunityCommentAdapter.MMCircleCommentViewHolder target;

    /**
     * ButterKnife.bind in the holder's constructor reaches this constructor, with the inflated row
     * as source. It must run on the UI thread.
     */
    @UiThread
    public CommunityCommentAdapter$MMCircleCommentViewHolder_ViewBinding(CommunityCommentAdapter.MMCircleCommentViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent from
        // source or the view is not of the given class. A layout edit that drops or retypes one of
        // these views therefore breaks row creation.
        target.itemCommunityPlImg = Utils.findRequiredViewAsType(source, R.id.item_community_pl_img, "field 'itemCommunityPlImg'", CircleImageView.class);
        target.itemCommunityPlName = Utils.findRequiredViewAsType(source, R.id.item_community_pl_name, "field 'itemCommunityPlName'", TextView.class);
        target.itemCommunityPlTime = Utils.findRequiredViewAsType(source, R.id.item_community_pl_time, "field 'itemCommunityPlTime'", TextView.class);
        target.itemCommunityDzImg = Utils.findRequiredViewAsType(source, R.id.item_community_dz_img, "field 'itemCommunityDzImg'", ImageView.class);
        target.itemCommunityDzText = Utils.findRequiredViewAsType(source, R.id.item_community_dz_text, "field 'itemCommunityDzText'", TextView.class);
        target.itemCommunityDzClick = Utils.findRequiredViewAsType(source, R.id.item_community_dz_click, "field 'itemCommunityDzClick'", LinearLayout.class);
        target.itemCommunityPlContent = Utils.findRequiredViewAsType(source, R.id.item_community_pl_content, "field 'itemCommunityPlContent'", TextView.class);
        target.itemCommunityPlClick = Utils.findRequiredViewAsType(source, R.id.item_community_pl_click, "field 'itemCommunityPlClick'", LinearLayout.class);
        // rcyReply is the nested list that receives a new CommunityReplyAdapter on each bind.
        target.rcyReply = Utils.findRequiredViewAsType(source, R.id.rcy_reply, "field 'rcyReply'", RecyclerView.class);
        target.item_community_pl_icon = Utils.findRequiredViewAsType(source, R.id.item_community_pl_icon, "field 'item_community_pl_icon'", ImageView.class);
        target.item_community_pl_is_doctor = Utils.findRequiredViewAsType(source, R.id.item_community_pl_is_doctor, "field 'item_community_pl_is_doctor'", ConstraintLayout.class);
        target.item_community_pl_doctor_name = Utils.findRequiredViewAsType(source, R.id.item_community_pl_doctor_name, "field 'item_community_pl_doctor_name'", TextView.class);
        target.item_community_pl_doctor_power = Utils.findRequiredViewAsType(source, R.id.item_community_pl_doctor_power, "field 'item_community_pl_doctor_power'", TextView.class);
        target.item_community_pl_doctor_hospital = Utils.findRequiredViewAsType(source, R.id.item_community_pl_doctor_hospital, "field 'item_community_pl_doctor_hospital'", TextView.class);
        target.item_community_pl_doctor_zx_click = Utils.findRequiredViewAsType(source, R.id.item_community_pl_doctor_zx_click, "field 'item_community_pl_doctor_zx_click'", TextView.class);
        target.item_community_pl_pay_show = Utils.findRequiredViewAsType(source, R.id.item_community_pl_pay_show, "field 'item_community_pl_pay_show'", LinearLayout.class);
        target.item_community_pl_pay_click = Utils.findRequiredViewAsType(source, R.id.item_community_pl_pay_click, "field 'item_community_pl_pay_click'", TextView.class);
        target.item_community_pl_pay_text = Utils.findRequiredViewAsType(source, R.id.item_community_pl_pay_text, "field 'item_community_pl_pay_text'", TextView.class);
        target.item_community_pl_best = Utils.findRequiredViewAsType(source, R.id.item_community_pl_best, "field 'item_community_pl_best'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before it is cleared, so this binding already counts as
        // cleared while the steps below null the holder's views. A second call finds null and
        // throws.
        CommunityCommentAdapter.MMCircleCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, one for one, so none of the row's views stay
        // reachable through the holder.
        target.itemCommunityPlImg = null;
        target.itemCommunityPlName = null;
        target.itemCommunityPlTime = null;
        target.itemCommunityDzImg = null;
        target.itemCommunityDzText = null;
        target.itemCommunityDzClick = null;
        target.itemCommunityPlContent = null;
        target.itemCommunityPlClick = null;
        target.rcyReply = null;
        target.item_community_pl_icon = null;
        target.item_community_pl_is_doctor = null;
        target.item_community_pl_doctor_name = null;
        target.item_community_pl_doctor_power = null;
        target.item_community_pl_doctor_hospital = null;
        target.item_community_pl_doctor_zx_click = null;
        target.item_community_pl_pay_show = null;
        target.item_community_pl_pay_click = null;
        target.item_community_pl_pay_text = null;
        target.item_community_pl_best = null;
    }
}
