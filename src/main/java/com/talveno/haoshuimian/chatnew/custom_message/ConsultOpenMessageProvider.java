/*
 * Draws ConsultOpenMessage items as a centered notice with no avatar or bubble, sharing the
 * chat_item_consult layout with the close notice. The kit creates a holder per view and binds each
 * message into it. The body text shows semicolons as line breaks, and a status row appears only
 * when the extra field parses as JSON holding customData.content. The raw content also serves as
 * the conversation-list summary.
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

public class ConsultOpenMessageProvider extends BaseMessageItemProvider<ConsultOpenMessage> {

    /**
     * Turning off the portrait and bubble and centering makes the item read as a system notice
     * rather than a chat message.
     */
    public ConsultOpenMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected ConsultOpenViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_consult, null);

        ConsultOpenViewHolder holder = new ConsultOpenViewHolder(parent.getContext(), view);
        // The views are resolved once per holder and then reused on every bind.
        holder.statusLayout = (LinearLayout) view.findViewById(R.id.statusLayout);
        holder.contentTv = (TextView) view.findViewById(R.id.contentTv);
        holder.statusTv = (TextView) view.findViewById(R.id.statusTv);
        view.setTag(holder);
        return holder;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // This instanceof test decides which messages the kit routes to this provider.
        return messageContent instanceof ConsultOpenMessage;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, ConsultOpenMessage consultOpenMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // This is always the holder returned by onCreateMessageContentViewHolder, so the cast
        // matches.
        ConsultOpenViewHolder holder = (ConsultOpenViewHolder) viewHolder;
        //显示的文本内容设置。
        String content = consultOpenMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            // Each ";" becomes a newline, e.g. "a;b;c" is shown on three lines.
            if (content.contains(";")) {
                content = content.replaceAll(";", "\n");
            }
            holder.contentTv.setText(content);
            holder.contentTv.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may still hold earlier text, so empty content hides the view.
            holder.contentTv.setVisibility(View.GONE);
        }


        String extra = consultOpenMessage.getExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                // Only customData.content is read. Other keys in the extra JSON are ignored.
                JSONObject jsonObject = new JSONObject(extra);
                JSONObject data = jsonObject.getJSONObject("customData");
                String content1 = data.getString("content");
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusTv.setText(content1);
            } catch (JSONException e) {
                // Any parse failure or missing key hides the status row.
                e.printStackTrace();
                holder.statusLayout.setVisibility(View.GONE);
            }

        } else {
            // A missing extra hides the row so a reused holder shows no old status.
            holder.statusLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ConsultOpenMessage message) {
        //会话界面的展示为一句文字
        return new SpannableString(message.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ConsultOpenMessage consultOpenMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // false means the click is not handled here and the kit falls back to its default.
        return false;
    }


    private static class ConsultOpenViewHolder extends ViewHolder {
        LinearLayout statusLayout;
        TextView statusTv;
        TextView contentTv;

        public ConsultOpenViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
