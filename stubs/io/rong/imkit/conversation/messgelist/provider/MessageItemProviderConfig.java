/* Stand-in for RongCloud IMKit: io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig. */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
    public boolean centerInHorizontal = false;
}
