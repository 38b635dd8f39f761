/* Stand-in for RongCloud IMKit: io.rong.imkit.model.UiMessage, a message as the list shows it. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
