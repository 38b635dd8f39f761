package com.talveno.haoshuimian.chatnew.custom_message;

import io.rong.imlib.model.MessageContent;

/**
 * Body shared by the app's own notice messages in a consult chat: the text shown in the chat and
 * an optional extra (JSON, e.g. {"customData":{"content":...}}).
 */
public abstract class CustomNoticeMessage extends MessageContent {

    private String content;
    private String extra;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
