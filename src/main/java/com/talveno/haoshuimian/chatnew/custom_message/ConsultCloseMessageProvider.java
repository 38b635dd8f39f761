/*
 * Draws ConsultCloseMessage items in a conversation as a centered notice with no avatar or bubble,
 * using the chat_item_consult layout. The kit builds one holder per view, binds each message into
 * it, and uses the raw content as the conversation-list summary. When binding, semicolons in the
 * body become line breaks. An optional status row is filled from the message's extra JSON at
 * customData.content.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultCloseMessageProvider extends BaseMessageItemProvider<ConsultCloseMessage> {

    /**
     * These kit config flags remove the portrait and bubble and center the item across the list.
     */
    public ConsultCloseMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected ConsultCloseViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_consult, null);

        ConsultCloseViewHolder holder = new ConsultCloseViewHolder(parent.getContext(), view);
        // The child views are looked up once here and stored on the holder, so binding does not
        // search the layout again.
        holder.statusLayout = (LinearLayout) view.findViewById(R.id.statusLayout);
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        holder.statusTv = (TextView) view.findViewById(R.id.statusTv);
        view.setTag(holder);
        return holder;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // The kit uses this provider for a message only when this check passes.
        return messageContent instanceof ConsultCloseMessage;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, ConsultCloseMessage consultCloseMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The holder is the ConsultCloseViewHolder built in onCreateMessageContentViewHolder.
        ConsultCloseViewHolder holder = (ConsultCloseViewHolder) viewHolder;
        //显示的文本内容设置。
        String content = consultCloseMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Example: "start;end" is shown as "start" and "end" on two lines. ";" has no special
            // meaning in the regex that replaceAll takes.
            if (content.contains(";")) {
                content = content.replaceAll(";", "\n");
            }
            holder.contentTv.setText(content);
            holder.contentTv.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so an empty content must hide the text view explicitly instead
            // of leaving the previous message's text.
            holder.contentTv.setVisibility(View.GONE);
        }


        String extra = consultCloseMessage.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                // Example: extra {"customData":{"content":"Closed"}} shows "Closed" in the status
                // row.
                JSONObject jsonObject = new JSONObject(extra);
                JSONObject data = jsonObject.getJSONObject("customData");
                String content1 = data.getString("content");
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusTv.setText(content1);
            } catch (JSONException e) {
                // Malformed JSON, or a missing customData or content key, hides the status row
                // rather than showing stale text.
                holder.statusLayout.setVisibility(View.GONE);
                e.printStackTrace();
            }

        } else {
            // An empty extra also hides the row, for the same reuse reason.
            holder.statusLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, ConsultCloseMessage message) {
        //会话界面的展示为一句文字
        return new SpannableString(message.getContent());
    }


    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ConsultCloseMessage consultCloseMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves the click unconsumed, so the kit's own handling applies.
        return false;
    }


    public static class ConsultCloseViewHolder extends ViewHolder {
        LinearLayout statusLayout;
        TextView statusTv;
        TextView contentTv;

        public ConsultCloseViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
