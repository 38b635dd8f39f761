package com.talveno.haoshuimian.chatnew.custom_message;

import io.rong.imlib.MessageTag;

/**
 * The doctor opened the consult; the chat shows a centred notice.
 */
@MessageTag("imgtext:open")
public class ConsultOpenMessage extends CustomNoticeMessage {
}
