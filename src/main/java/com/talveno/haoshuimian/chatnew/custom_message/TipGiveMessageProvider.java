/*
 * Shows TipGiveMessage items as centered tip rows with no avatar or bubble, using the
 * chat_item_tip layout. The row's container is hidden when the message has no content. The same
 * content is the conversation-list summary.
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
 * 打赏消息
 */
public class TipGiveMessageProvider extends BaseMessageItemProvider<TipGiveMessage> {

    /**
     * These flags drop the portrait and bubble and center the row.
     */
    public TipGiveMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected TipGiveMessageViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_tip, null);

        TipGiveMessageViewHolder holder = new TipGiveMessageViewHolder(parent.getContext(), view);
        // The views are found once at creation and cached on the holder for later binds.
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        holder.container = (LinearLayout) view.findViewById(R.id.container);
        view.setTag(holder);
        return holder;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only TipGiveMessage instances are handed to this provider.
        return messageContent instanceof TipGiveMessage;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, TipGiveMessage tipGiveMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TipGiveMessageViewHolder holder = (TipGiveMessageViewHolder) viewHolder;
        //显示的文本内容设置。
        String content = tipGiveMessage.getContent();
        // Visibility is set in both branches because holders are reused between messages.
        if (TextUtils.isEmpty(content))
            holder.container.setVisibility(View.GONE);
        else
            holder.container.setVisibility(View.VISIBLE);
        // The text is set even when the row is hidden, so a reused holder never keeps the previous
        // tip's text.
        holder.contentTv.setText(tipGiveMessage.getContent());
    }

    @Override
    public Spannable getSummarySpannable(Context context, TipGiveMessage message) {
        //会话界面的展示为一句文字
        return new SpannableString(message.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, TipGiveMessage tipGiveMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // false leaves click handling to the kit.
        return false;
    }

    private static class TipGiveMessageViewHolder extends ViewHolder {
        LinearLayout container;
        TextView contentTv;

        public TipGiveMessageViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
