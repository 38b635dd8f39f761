/*
 * Binds the reply row holder's single text view with Butter Knife. The constructor looks up
 * tv_comment by id and casts it to ClickPreventableTextView, failing if the view is missing or of
 * another type. unbind nulls it once and throws on a second call.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.TextView.ClickPreventableTextView;

public class CommunityReplyAdapter$MMCommentViewHolder_ViewBinding implements Unbinder {
    private CommunityReplyAdapter.MMCommentViewHolder target;

    @UiThread
    public CommunityReplyAdapter$MMCommentViewHolder_ViewBinding(CommunityReplyAdapter.MMCommentViewHolder target, View source) {
        this.target = target;

        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", ClickPreventableTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityReplyAdapter.MMCommentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_comment = null;
    }
}
