package com.talveno.haoshuimian.chatnew.custom_message;

import io.rong.imlib.MessageTag;

/**
 * The consult was closed; the chat shows a centred notice and input is muted.
 */
@MessageTag("imgtext:close")
public class ConsultCloseMessage extends CustomNoticeMessage {
}
