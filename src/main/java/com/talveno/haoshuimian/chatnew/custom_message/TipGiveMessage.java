package com.talveno.haoshuimian.chatnew.custom_message;

import io.rong.imlib.MessageTag;

/**
 * 打赏消息: the user gave the doctor a tip; shown as a centred line.
 */
@MessageTag("imgtext:give")
public class TipGiveMessage extends CustomNoticeMessage {
}
