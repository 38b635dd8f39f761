package com.talveno.haoshuimian.chatnew.custom_message;

import io.rong.imlib.MessageTag;

/**
 * Spacer notice between consult sessions; it makes no message-list entry.
 */
@MessageTag("imgtext:space")
public class TipSpaceMessage extends CustomNoticeMessage {
}
