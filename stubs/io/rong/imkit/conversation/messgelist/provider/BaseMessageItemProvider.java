/* Stand-in for RongCloud IMKit: io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider. */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Draws one message type in the conversation list.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    public abstract Spannable getSummarySpannable(Context context, T content);

    public MessageItemProviderConfig getConfig() {
        return mConfig;
    }

    /**
     * The bound item view of this message, or null when this provider does not draw its type. A click goes to
     * the app's click listener first, then to onItemClick (stand-in only; the conversation view uses it).
     */
    @SuppressWarnings("unchecked")
    public View createItemView(ViewGroup parent, Message message, ConversationClickListener clickListener) {
        MessageContent content = message.getContent();
        if (content == null || !isMessageViewType(content)) {
            return null;
        }
        T typed = (T) content;
        // The view type is always 0 here.
        ViewHolder holder = onCreateMessageContentViewHolder(parent, 0);
        UiMessage uiMessage = new UiMessage(message);
        // Unlike the real list adapter, which passes the whole conversation and the item's
        // position, the provider sees only this one message at position 0.
        List<UiMessage> list = Collections.singletonList(uiMessage);
        // Clicks that the item view reports through this listener are dropped.
        IViewProviderListener<UiMessage> listener = (clickType, data) -> { };
        bindMessageContentViewHolder(holder, holder, typed, uiMessage, 0, list, listener);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener == null || !clickListener.onMessageClick(v.getContext(), v, message)) {
                onItemClick(holder, typed, uiMessage, 0, list, listener);
            }
        });
        return holder.itemView;
    }
}
