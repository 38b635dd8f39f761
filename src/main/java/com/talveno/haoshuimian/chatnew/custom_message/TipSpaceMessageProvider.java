/*
 * Shows TipSpaceMessage items as centered tip rows with no avatar or bubble, using the
 * chat_item_tip layout. The whole container is hidden when the content is empty. The content text
 * doubles as the conversation-list summary.
 */
package com.talveno.haoshuimian.chatnew.custom_message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveno.haoshuimian.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 空间提示消息
 */
public class TipSpaceMessageProvider extends BaseMessageItemProvider<TipSpaceMessage> {

    /**
     * Hiding the portrait and bubble and centering the item gives it the look of a notice line.
     */
    public TipSpaceMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected TipSpaceMessageViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_tip, null);

        TipSpaceMessageViewHolder holder = new TipSpaceMessageViewHolder(parent.getContext(), view);
        // The holder keeps both views so binding needs no further lookups.
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        view.setTag(holder);
        return holder;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The kit sends a message here only if it is a TipSpaceMessage.
        return messageContent instanceof TipSpaceMessage;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, TipSpaceMessage tipSpaceMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TipSpaceMessageViewHolder holder = (TipSpaceMessageViewHolder) viewHolder;
        //显示的文本内容设置。
        String content = tipSpaceMessage.getContent();
        // Both branches set visibility, so a reused holder cannot stay hidden or shown from its
        // last message.
        if (TextUtils.isEmpty(content))
            holder.container.setVisibility(View.GONE);
        else
            holder.container.setVisibility(View.VISIBLE);
        // Setting text even for hidden rows replaces whatever a reused holder showed before.
        holder.contentTv.setText(tipSpaceMessage.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipSpaceMessage message) {
        //会话界面的展示为一句文字
        return new SpannableString(message.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, TipSpaceMessage tipSpaceMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false lets the kit process the click itself.
        return false;
    }

    private static class TipSpaceMessageViewHolder extends ViewHolder {
        LinearLayout container;
        TextView contentTv;

        public TipSpaceMessageViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
